/*
 * Checks that PathInterpolator, given a quadratic curve from (0,0) to (1,1), returns the curve's y
 * for an input x, and clamps inputs outside 0..1 to the end points.
 */
package interpolator;

import static org.junit.Assert.assertEquals;

import android.graphics.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathInterpolatorTest {

  @Test
  public void followsCurvedPath() {
    // x = 2s - s^2, y = s^2: at x = 0.75 (s = 0.5) y is 0.25, at x = 0.5 y is (1 - sqrt 0.5)^2.
    Path path = new Path();
    path.moveTo(0, 0);
    path.quadTo(1, 0, 1, 1);
    PathInterpolator interpolator = new PathInterpolator(path);
    // Inputs past either end give the end point's y exactly, which is why the tolerance here is 0.
    assertEquals(0f, interpolator.getInterpolation(-1f), 0f);
    assertEquals(0.25f, interpolator.getInterpolation(0.75f), 0.01f);
    assertEquals(0.0858f, interpolator.getInterpolation(0.5f), 0.01f);
    assertEquals(1f, interpolator.getInterpolation(2f), 0f);
  }
}
