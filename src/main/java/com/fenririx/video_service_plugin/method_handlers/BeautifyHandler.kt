/*
 * Answers the beauty calls of a Flutter method channel by passing their values to the renderer.
 * Map calls read each key through argument, while the two proto calls read raw bytes through
 * bytesArgument, parse them and push every level to setBeautyParam under a renderer key. Each path
 * answers result once: a helper that returns null has already sent the error, so the caller just
 * returns.
 */
package com.fenririx.video_service_plugin.method_handlers

import app.beauty.FURenderer
import beauty.settings.BeautyParams
import beauty.settings.FaceShapeProto
import channel.result.ChannelResultUtil
import com.google.protobuf.InvalidProtocolBufferException
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.Result

// The Java class's Companion field: Kotlin reads ChannelResultUtil.Companion.x as its nested class.
private val Results: ChannelResultUtil.Companion = ChannelResultUtil.Companion

/**
 * The beauty calls of the channel: each hands its values to the renderer and answers the default
 * result, or the error result for missing, mistyped or unparsable arguments.
 */
class BeautifyHandler(private val render: FURenderer) {

    /**
     * The call's arguments are ignored, so this always answers success.
     */
    fun onCameraChanged(call: MethodCall, result: Result) {
        render.onCameraChanged()
        result.success(Results.defaultResultBytes)
    }

    fun setBeautificationOn(call: MethodCall, result: Result) {
        // Null means argument already answered with an error; returning here avoids a second
        // answer on the same result.
        val on = argument<Boolean>(call, result, "enable", "bool") ?: return
        render.setBeautificationOn(on)
        result.success(Results.defaultResultBytes)
    }

    fun updateFilter(call: MethodCall, result: Result) {
        // The name is checked first, so a call missing both keys is answered with the filterName
        // error only.
        val name = argument<String>(call, result, "filterName", "String") ?: return
        // Read as Number so a Dart double such as 0.7, or an int sent as 1, both pass before being
        // narrowed to Float.
        val level = argument<Number>(call, result, "filterLevel", "double") ?: return
        render.setFilter(name, level.toFloat())
        result.success(Results.defaultResultBytes)
    }

    // 美型: the 18 levels of a FaceShape
    fun updateBeautifyFacialFeatures(call: MethodCall, result: Result) {
        val bytes = bytesArgument(call, result) ?: return
        // Bytes that are not a valid FaceShape are answered with a parse error before any level is
        // set, so the renderer never gets part of a message.
        val shape = try {
            FaceShapeProto.FaceShape.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferException) {
            result.success(Results.parseFailed("FaceShape"))
            return
        }
        // Fields the sender left unset read as their defaults and are still pushed, so every
        // update writes all 18 renderer keys.
        mapOf(
            "cheek_thinning" to shape.cheekThinningLevel,
            "cheek_narrow" to shape.cheekNarrowLevel,
            "cheek_v" to shape.cheekVLevel,
            "cheek_small" to shape.cheekSmallLevel,
            "intensity_cheekbones" to shape.cheekBoneThinningLevel,
            "intensity_lower_jaw" to shape.lowJawThinningLevel,
            "eye_enlarging" to shape.eyeEnlargeLevel,
            "intensity_eye_circle" to shape.eyeRoundLevel,
            "intensity_chin" to shape.chinAlterLevel,
            "intensity_forehead" to shape.foreheadAlterLevel,
            "intensity_nose" to shape.noseThinningLevel,
            "intensity_mouth" to shape.mouseAlterLevel,
            "intensity_canthus" to shape.canthusAlterLevel,
            "intensity_eye_space" to shape.eyesSpace,
            "intensity_eye_rotate" to shape.eyesRotate,
            "intensity_long_nose" to shape.noseLengthenLevel,
            "intensity_philtrum" to shape.philtrumAlterLevel,
            "intensity_smile" to shape.smileAlterLevel
        ).forEach { (name, level) -> render.setBeautyParam(name, level) }
        result.success(Results.defaultResultBytes)
    }

    // 美肤: the 8 levels of BeautyLevels
    fun updateBeautifySkinConfig(call: MethodCall, result: Result) {
        val bytes = bytesArgument(call, result) ?: return
        val levels = try {
            BeautyParams.BeautyLevels.parseFrom(bytes)
        } catch (e: InvalidProtocolBufferException) {
            result.success(Results.parseFailed("BeautyLevels"))
            return
        }
        mapOf(
            "color_level" to levels.whitenLevel,
            "blur_level" to levels.blurLevel,
            "red_level" to levels.redLevel,
            "sharpen" to levels.sharpenLevel,
            "eye_bright" to levels.eyeBrightLevel,
            "tooth_whiten" to levels.toothWhitenLevel,
            "remove_pouch_strength" to levels.pouchReduceLevel,
            "remove_nasolabial_folds_strength" to levels.nasolabialFoldsReduceLevel
        ).forEach { (name, level) -> render.setBeautyParam(name, level) }
        result.success(Results.defaultResultBytes)
    }

    /** The serialized message the call carries as its arguments, or null once an error is answered. */
    private fun bytesArgument(call: MethodCall, result: Result): ByteArray? {
        // Flutter's standard codec delivers a Uint8List as ByteArray, so a map or any other type
        // is answered as a type error.
        val arguments = call.arguments
        if (arguments == null) {
            result.success(Results.nullValueError(call.method, "arguments"))
            return null
        }
        if (arguments !is ByteArray) {
            result.success(Results.typeError(call.method, "arguments", "Uint8List"))
            return null
        }
        return arguments
    }

    /** The map argument under key, or null once an error is answered. */
    private inline fun <reified T> argument(call: MethodCall, result: Result, key: String, type: String): T? {
        val arguments = call.arguments
        // Null arguments fall through to the key lookup, so a call with none is answered as a null
        // value for key, not as a wrong type.
        if (arguments != null && arguments !is Map<*, *>) {
            result.success(Results.typeError(call.method, "arguments", "Map"))
            return null
        }
        val value = (arguments as Map<*, *>?)?.get(key)
        if (value == null) {
            result.success(Results.nullValueError(call.method, key))
            return null
        }
        // T is reified, so this is a real runtime check; e.g. a String under filterLevel is
        // answered as a type error naming double.
        if (value !is T) {
            result.success(Results.typeError(call.method, key, type))
            return null
        }
        return value
    }
}
