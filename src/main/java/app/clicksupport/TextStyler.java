/*
 * Groups text-styling helpers around a context and an optional TextView. It holds a Property over
 * RainbowSpan's offset so that the gradient's horizontal shift can be read and set from outside.
 * It also holds a 4x5 colour matrix and a routine that swaps ASCII digits for Bengali ones.
 * RainbowSpan paints text with a mirrored linear gradient built from a colour array resource.
 */
package app.clicksupport;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.Property;
import android.widget.TextView;

import com.elrevio.hafeziquran.R;

@SuppressWarnings({"unused", "UnknownNullness"})
public final class TextStyler {
  public final Context context;
  public TextView textView;
  // Animatable offset of a RainbowSpan's gradient
  public static final Property<RainbowSpan, Float> RAINBOW_PROPERTY = new Property<RainbowSpan, Float>(Float.class, "ANIMATED_COLOR_SPAN_FLOAT_PROPERTY") {
    @Override
    public Float get(RainbowSpan span) {
      return span.offset;
    }

    // value is unboxed, so a null value throws.
    @Override
    public void set(RainbowSpan span, Float value) {
      span.offset = value;
    }
  };
  // Color matrix that inverts the RGB channels
  public static final float[] NEGATIVE_MATRIX = {
          -1, 0, 0, 0, 255,
          0, -1, 0, 0, 255,
          0, 0, -1, 0, 255,
          0, 0, 0, 1, 0
  };
  // Characters are matched by index, so '3' maps to '৩'; anything that is not a digit is copied as
  // is, making "Page 12" "Page ১২", an empty string yields an empty string, and a null string
  // throws.
  public static String toBengaliDigits(String s) {
    Character[] bengali = new Character[]{'০', '১', '২', '৩', '৪', '৫', '৬', '৭', '৮', '৯'};
    Character[] arabic = new Character[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    char[] arabicChars = s.toCharArray();
    StringBuilder bengaliNumbers = new StringBuilder();
    for (char digit : arabicChars) {
      char changed = ' ';
      for (int i = 0; i < 10; i++) {
        if (digit == arabic[i]){
          changed = bengali[i];
          break;
        } else {
          // Set on every mismatch, so a character that matches no digit after all ten checks is
          // kept unchanged.
          changed = digit;
        }
      }
      bengaliNumbers.append(changed);
    }
    return bengaliNumbers.toString();
  }

  public static final class RainbowSpan extends CharacterStyle implements UpdateAppearance {
    public final int[] colors;
    public LinearGradient linearGradient = null;
    public final Matrix matrix = new Matrix();

    public float offset = 0;
    public RainbowSpan(Context context) {
      colors = context.getResources().getIntArray(R.array.rainbow_black);
    }

    public final void updateDrawState(TextPaint textPaint) {
      textPaint.setStyle(Paint.Style.FILL);
      // The gradient spans one text size per colour, for example 7 colours at size 40 giving 280
      // px.
      float length = colors.length * textPaint.getTextSize();
      // Built once on the first draw, so its length stays fixed by the text size at that time.
      if (linearGradient == null) {
        linearGradient = new LinearGradient(0, 0, 0, length, colors, null, Shader.TileMode.MIRROR);
      }
      final Matrix mat = matrix;
      // reset drops the previous draw's shift; the rotation then turns the vertical gradient
      // horizontal, and with MIRROR tiling an offset of 1 shifts it by one full length.
      mat.reset();
      mat.setRotate(90f);
      mat.postTranslate(offset * length, 0);
      linearGradient.setLocalMatrix(mat);
      textPaint.setShader(linearGradient);
    }
  }

  public TextStyler(Context context) {
    this.context = context;
  }
}
