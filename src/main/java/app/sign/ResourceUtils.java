/*
 * Fetches colors, strings, dimensions, drawables and arrays from the Resources of the application
 * context kept by AppContextHolder, looking the context up again on every call. Some methods are
 * static and the others are instance methods reached through INSTANCE. Each Kotlin intrinsic check
 * throws IllegalStateException when the context or a looked-up value is null, so callers get a
 * non-null result or an exception.
 */
package app.sign;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.core.AppContextHolder;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceUtils {

  /**
   * Single shared instance for calling the non-static lookups.
   */
  public static final ResourceUtils INSTANCE  =new ResourceUtils();

  @ColorInt
  @JvmStatic
  public final static int getColor(@ColorRes int resId) {
    Context context =AppContextHolder.INSTANCE.getAppContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "BasicConfig.INSTANCE.appContext");
    // The one-argument getColor resolves the color without any theme.
    return context.getResources().getColor(resId);
  }

  /**
   * 使用String id获取一个String。
   */
  @NotNull
  @JvmStatic
  public final static String getString(@StringRes int resId) {
    Context context =AppContextHolder.INSTANCE.getAppContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "BasicConfig.INSTANCE.appContext");
    String string = context.getResources().getString(resId);
    Intrinsics.checkExpressionValueIsNotNull(string, "BasicConfig.INSTANCE.app…esources.getString(resId)");
    return string;
  }
  
  /**
   * 使用String id获取一个String，格式化后返回
   */
  @NotNull
  public final String getFormattedString(@StringRes int resId, @NotNull Object... formatArgs) {
    Intrinsics.checkParameterIsNotNull(formatArgs, "formatArgs");
    Context context =AppContextHolder.INSTANCE.getAppContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "BasicConfig.INSTANCE.appContext");
    // The varargs are copied and passed on as format arguments, applied with String.format rules
    // to the string resource; an unknown id throws Resources.NotFoundException.
    String string = context.getResources().getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
    Intrinsics.checkExpressionValueIsNotNull(string, "BasicConfig.INSTANCE.app…tring(resId, *formatArgs)");
    return string;
  }

  /**
   * 使用Dimension id获取一个int。
   */
  public final int getDimensionPixelSize(@DimenRes int resId) {
    Context context =AppContextHolder.INSTANCE.getAppContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "BasicConfig.INSTANCE.appContext");
    // Rounds the raw pixel value and keeps any nonzero size at least one pixel: 1.6 px becomes 2
    // and 0.3 px becomes 1.
    return context.getResources().getDimensionPixelSize(resId);
  }

  /**
   * 使用Dimension id获取一个int偏移。
   */
  public final int getDimensionPixelOffset(@DimenRes int resId) {
    Context context =AppContextHolder.INSTANCE.getAppContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "BasicConfig.INSTANCE.appContext");
    // Truncates instead, so 1.6 px becomes 1 and 0.3 px becomes 0.
    return context.getResources().getDimensionPixelOffset(resId);
  }

  /**
   * 使用Drawable id获取一个Drawable
   */
  @NotNull
  public final Drawable getDrawable(@DrawableRes int resId) {
    Context context =AppContextHolder.INSTANCE.getAppContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "BasicConfig.INSTANCE.appContext");
    // Like getColor, this overload loads the drawable without a theme.
    Drawable drawable = context.getResources().getDrawable(resId);
    Intrinsics.checkExpressionValueIsNotNull(drawable, "BasicConfig.INSTANCE.app…ources.getDrawable(resId)");
    return drawable;
  }

  /**
   * 使用字符串数组资源id获取一个String数组
   */
  @NotNull
  public final String[] getStringArray(@ArrayRes int resId) {
    Context context =AppContextHolder.INSTANCE.getAppContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "BasicConfig.INSTANCE.appContext");
    String[] stringArray = context.getResources().getStringArray(resId);
    Intrinsics.checkExpressionValueIsNotNull(stringArray, "BasicConfig.INSTANCE.app…ces.getStringArray(resId)");
    return stringArray;
  }

  @NotNull
  public static final Resources getResources() {
    Context context =AppContextHolder.INSTANCE.getAppContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "BasicConfig.INSTANCE.appContext");
    Resources resources = context.getResources();
    Intrinsics.checkExpressionValueIsNotNull(resources, "BasicConfig.INSTANCE.appContext.resources");
    return resources;
  }

  public static final int getScreenWidth() {
    // Read from the current display metrics, so the value can change with orientation or
    // configuration.
    return ResourceUtils.getResources().getDisplayMetrics().widthPixels;
  }

  public static final int getScreenHeight() {
    return ResourceUtils.getResources().getDisplayMetrics().heightPixels;
  }
}
