/*
 * Extracts every entry of one zip file into a destination folder and recreates the zip's directory
 * structure. execute hands the task to TaskCore's background executor. run streams each entry
 * through one shared 8 KB buffer into its output file.
 */
package unzip;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import core.TaskCore;

/**
 * Extracts a downloaded page zip into a folder, off the main thread on TaskCore's background
 * executor. Entries keep the folders the zip gives them (HafeziPages/..., TajwidPages/...).
 */
public final class ZipExtractTask implements Runnable {
  public final String zipPath;
  public final String destDir;

  public ZipExtractTask(String zipPath, String destDir) {
    this.zipPath = zipPath;
    this.destDir = destDir;
  }

  public void execute() {
    TaskCore.getInstance().executors.background.execute(this);
  }

  @Override
  public void run() {
    byte[] buffer = new byte[8192];
    try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
      ZipEntry entry;
      // getNextEntry positions the stream at the next entry's data, and returns null after the
      // last entry.
      while ((entry = zip.getNextEntry()) != null) {
        File out = new File(destDir, entry.getName());
        if (entry.isDirectory()) {
          out.mkdirs();
          continue;
        }
        // Parent folders are created for file entries too, because a zip may list a file without a
        // separate directory entry.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
          int len;
          // read returns -1 at the end of the current entry, which ends this copy before
          // getNextEntry moves on.
          while ((len = zip.read(buffer)) > 0) {
            os.write(buffer, 0, len);
          }
        }
      }
    } catch (IOException e) {
      // Any I/O failure stops the whole extraction; files already written stay in place, and the
      // error is only logged.
      Log.e("ZipExtractTask", "extracting " + zipPath + " failed", e);
    }
  }
}
