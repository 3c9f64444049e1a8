/*
 * Wraps a ContentInfoCompat and offers a small builder interface for creating one from clip data
 * and a source. Both builders delegate to ContentInfoCompat.Builder. setLinkUri and setExtras must
 * be called before build, which wraps the built info in a new payload.
 */
package viewsupport;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Content offered to a view, as a ContentInfoCompat.
 */
public final class ContentPayload {
    public final ContentInfoCompat info;

    public ContentPayload(ContentInfoCompat info) {
        this.info = info;
    }

    public interface Builder {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentPayload build();
    }

    // The builder used below API 31.
    public static class CompatBuilder implements Builder {
        public final ContentInfoCompat.Builder builder;

        public CompatBuilder(ClipData clip, int source) {
            // The clip and source are fixed here; the optional link and extras are set afterwards
            // through the setters.
            builder = new ContentInfoCompat.Builder(clip, source);
        }

        @Override
        public final void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public final void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public final ContentPayload build() {
            // Each call wraps a freshly built info in a new payload.
            return new ContentPayload(builder.build());
        }
    }

    /**
     * The builder used from API 31. Core 1.5.0 has one ContentInfoCompat.Builder for every API
     * level, so this is the compat one.
     */
    public static final class PlatformBuilder extends CompatBuilder {
        /**
         * Adds nothing to CompatBuilder, so both builders produce identical payloads.
         */
        public PlatformBuilder(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
