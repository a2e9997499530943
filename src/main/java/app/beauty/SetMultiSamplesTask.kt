/*
 * A Runnable that forwards the stored sample count to faceunity.fuSetMultiSamples when run, with
 * no logging.
 */
package app.beauty

import com.faceunity.wrapper.faceunity

/**
 * 设置多重采样抗锯齿的采样数
 */
class SetMultiSamplesTask(private val samples: Int) : Runnable {
    override fun run() {
        faceunity.fuSetMultiSamples(samples)
    }
}
