package app.sign;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.Dimension;

import app.core.AppContextHolder;

import ni.g_2;

import pi.k0_2;

import si.d_2;

public final class DimensionUtils {

  @Dimension
  @g_2
  public static final int dpToPx(@Dimension(unit = Dimension.DP) float dp, boolean round) {
    Context context =AppContextHolder.INSTANCE.getAppContext();
    k0_2.a(context, "BasicConfig.INSTANCE.appContext");
    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
        .getDisplayMetrics());
    // Without rounding, the cast truncates: 10 dp at density 2.625 is 26.25 px and gives 26.
    return round ?d_2.A(px) : (int) px;
  }

  @Dimension
  @g_2
  public static final int spToPx(@Dimension(unit = Dimension.SP) float sp, boolean round) {
    Context context =AppContextHolder.INSTANCE.getAppContext();
    k0_2.a(context, "BasicConfig.INSTANCE.appContext");
    // Uses the sp scale, so the result follows the user's font size setting as well as density.
    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources()
        .getDisplayMetrics());
    return round ?d_2.A(px) : (int) px;
  }

  // Rounds by default
  @Dimension
  @g_2
  public static final int dpToPx(@Dimension(unit = Dimension.DP) float dp) {
    return dpToPx(dp, true);
  }

  @Dimension
  @g_2
  public static final int spToPx(@Dimension(unit = Dimension.SP) float sp) {
    return spToPx(sp, true);
  }

}
