/*
 * Intercepts requests for the layout inflater service and returns one FontInflater per wrapper.
 * That inflater wraps any Factory2 set on it later in a FontFactory, and it also handles the
 * platform's own tag fallback. Either way, every view created passes through applyFont. The
 * typeface is loaded from assets on first use and then shared by all wrappers through a static
 * field.
 */
package fontwrap;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * Wraps an activity's base context so that the text views its layouts inflate get the app's font
 * (assets fonts/Kalpurush.ttf). The factory that AppCompat installs still creates the views; this
 * inflater only sets the font on what comes out.
 */
public final class FontContextWrapper extends ContextWrapper {
  private static Typeface font;
  private FontInflater inflater;

  public FontContextWrapper(Context base) {
    super(base);
  }

  @Override
  public Object getSystemService(String name) {
    if (LAYOUT_INFLATER_SERVICE.equals(name)) {
      // Created lazily and then reused, so repeated lookups return the same inflater.
      if (inflater == null) {
        inflater = new FontInflater(LayoutInflater.from(getBaseContext()), this);
      }
      return inflater;
    }
    return super.getSystemService(name);
  }

  /**
   * Null and non-text views pass through unchanged. TextView subclasses such as Button and
   * EditText also get the font.
   */
  static View applyFont(View view) {
    if (view instanceof TextView) {
      if (font == null) {
        font = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/Kalpurush.ttf");
      }
      ((TextView) view).setTypeface(font);
    }
    return view;
  }

  static final class FontInflater extends LayoutInflater {
    private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

    FontInflater(LayoutInflater original, Context context) {
      super(original, context);
    }

    @Override
    public LayoutInflater cloneInContext(Context context) {
      // Clones stay FontInflaters, so inflaters derived for other contexts keep applying the font.
      return new FontInflater(this, context);
    }

    @Override
    public void setFactory2(Factory2 factory) {
      // Every factory set later is wrapped, so the views it creates also pass through applyFont.
      super.setFactory2(new FontFactory(factory));
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
      // Tries each platform package in turn for bare tag names such as TextView; a
      // ClassNotFoundException just moves on to the next package.
      for (String prefix : PREFIXES) {
        try {
          View view = createView(name, prefix, attrs);
          if (view != null) {
            return applyFont(view);
          }
        } catch (ClassNotFoundException e) {
          // try the next package
        }
      }
      // If no prefix matches, the base class's lookup runs, and its exception propagates.
      return applyFont(super.onCreateView(name, attrs));
    }
  }

  static final class FontFactory implements LayoutInflater.Factory2 {
    private final LayoutInflater.Factory2 factory;

    FontFactory(LayoutInflater.Factory2 factory) {
      this.factory = factory;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
      return applyFont(factory.onCreateView(parent, name, context, attrs));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
      return applyFont(factory.onCreateView(name, context, attrs));
    }
  }
}
