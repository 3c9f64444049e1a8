package interpolator;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * An interpolator that creates an interpolation curve based on the given Path.
 * The path's x and y coordinates are expected to lie between 0 and 1.
 */
public final class PathInterpolator implements Interpolator {
  // Distance along the path between two sampled points.
  private static final float ERROR_THRESHOLD = 0.002f;

  // Array of x coordinates of the path.
  public final float[] xValues;

  // Array of y coordinates of the path.
  public final float[] yValues;

  /**
   * Samples the path at evenly spaced distances so later lookups need no path math. For a path of
   * length 1 this gives 1 / 0.002 + 1 = 501 points, 0.002 apart.
   */
  public PathInterpolator(Path path) {
    PathMeasure pathMeasure = new PathMeasure(path, /*forceClosed*/false);
    float pathLength = pathMeasure.getLength();
    int numPoints = (int) (pathLength / ERROR_THRESHOLD) + 1;
    xValues = new float[numPoints];
    yValues = new float[numPoints];

    float[] position = new float[2];

    for (int i=0; i < numPoints; ++i) {
      // Spreads points from 0 to the full length, so the last sample is the path's end point.
      float distance = (i * pathLength) / (numPoints - 1);

      pathMeasure.getPosTan(distance, position, /* tangent= */ null);

      xValues[i] = position[0];
      yValues[i] = position[1];
    }
  }


  /**
   * Returns the value of the interpolation path at a fixed amount of time.
   *
   * @param t Float in the range [0,1] representing the stage of the animation.
   * @return Float in the range [0,1] representing the value of the interpolation path at time t.
   */
  @Override
  public float getInterpolation(float t) {
    // Clamping makes the ends exactly 0 and 1, whatever the path's own end points are.
    if (t <= 0) {
      return 0;
    }
    if (t >= 1) {
      return 1;
    }

    // Do a binary search to find the segment.
    int startIndex = 0;
    int endIndex = xValues.length - 1;

    // Relies on xValues never decreasing along the path. Stops when start and end are neighbours,
    // which brackets t.
    while (endIndex - startIndex > 1) {
      int midIndex = (startIndex + endIndex) / 2;
      if (t < xValues[midIndex]) {
        endIndex = midIndex;
      } else {
        startIndex = midIndex;
      }
    }

    float xRange = xValues[endIndex] - xValues[startIndex];
    // A vertical segment has no width. Returning the start value avoids dividing by zero.
    if (xRange == 0) {
      return yValues[startIndex];
    }

    float tInRange = t - xValues[startIndex];
    // Example: t = 0.5 between x 0.498 and 0.502 gives a fraction of 0.5.
    float fraction = tInRange / xRange;
    // Linear interpolation between the two neighbouring y values.
    return (yValues[endIndex] - yValues[startIndex]) * fraction + yValues[startIndex];
  }
}
