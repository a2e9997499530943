/*
 * Converts dp and sp values to pixels using the display metrics of the application context held by
 * AppContextHolder. The one-argument forms call the two-argument ones with rounding turned on.
 */
package app.sign;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.Dimension;

import app.core.AppContextHolder;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

public final class DimensionUtils {

  @Dimension
  @JvmOverloads
  public static final int dpToPx(@Dimension(unit = Dimension.DP) float dp, boolean round) {
    Context context =AppContextHolder.INSTANCE.getAppContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "BasicConfig.INSTANCE.appContext");
    // applyDimension multiplies dp by the display density; with density 1.5, 10.5 dp gives 15.75
    // px, returned as 16 when rounded and 15 when truncated.
    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
        .getDisplayMetrics());
    return round ?MathKt.roundToInt(px) : (int) px;
  }

  @Dimension
  @JvmOverloads
  public static final int spToPx(@Dimension(unit = Dimension.SP) float sp, boolean round) {
    Context context =AppContextHolder.INSTANCE.getAppContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "BasicConfig.INSTANCE.appContext");
    // For sp the factor is the scaled density, so the user's font size setting changes the result.
    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources()
        .getDisplayMetrics());
    return round ?MathKt.roundToInt(px) : (int) px;
  }

  // Rounds by default
  @Dimension
  @JvmOverloads
  public static final int dpToPx(@Dimension(unit = Dimension.DP) float dp) {
    return dpToPx(dp, true);
  }

  @Dimension
  @JvmOverloads
  public static final int spToPx(@Dimension(unit = Dimension.SP) float sp) {
    return spToPx(sp, true);
  }

}
