/*
 * Logger's log strategy that hands each message to an Android Handler, whose nested WriteHandler
 * appends the text to dated files in a folder on that handler's looper thread. log posts the level
 * and message as a Message. handleMessage asks getFileWriter for a writer. getFileWriter calls
 * getNextLogFile when there is no writer yet or the current file has reached maxFileSize. When
 * maxFileCount is nonzero, getNextLogFile first deletes the oldest files, ordered by
 * FileNameComparator.
 */
package app.log

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.orhanobut.logger.LogStrategy
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class HandlerLogStrategy: LogStrategy {

    private val handler: Handler

    constructor(handler: Handler){
        this.handler = handler
    }

    override fun log(level: Int, tag: String?, message: String) {
        // The tag is dropped: level travels as the message's what and the text as obj, which
        // handleMessage casts back to String.
        this.handler.sendMessage(this.handler.obtainMessage(level, message))
    }

    class WriteHandler : Handler {
        var fileWriter_: FileWriter? = null;
        private val folder: File
        private val maxFileSize: Int
        private val maxFileCount : Int
        /**
         * Grows by one for each new file and never resets, so a new date still continues the
         * numbering, as in a day's first file ending ".7.txt".
         */
        var fileIndex = 0

        constructor(looper: Looper, folder: File , maxFileSize: Int , maxFileCount: Int = 0) : super(looper){
            this.folder = folder
            this.maxFileSize = maxFileSize
            this.maxFileCount = maxFileCount
        }

        // Reuses the current writer until its file reaches maxFileSize, then rolls over to a new file
        fun getFileWriter(): FileWriter {
            // With maxFileSize 1000, a file of exactly 1000 bytes already triggers a new file,
            // since the test is ">=".
            if(this.fileWriter_ == null || logFile == null || logFile!!.length() >= this.maxFileSize){
                try {
                    this.fileWriter_?.close();
                } catch (e: Exception) {
                }
                val file = getNextLogFile(this.folder, "logs")
                this.fileWriter_ = FileWriter(file, true)
            }
            return this.fileWriter_!!;
        }

        override fun handleMessage(msg: Message) {
            var message = msg.obj as String
            var fileWrite : FileWriter? = null
            try {
                fileWrite = getFileWriter();
                fileWrite.append(message)
                fileWrite.flush()
            } catch (e: IOException) {
                if(fileWrite != null) {
                    try {
                        fileWrite.flush()
                        fileWrite.close()
                    } catch (e1: IOException) {
                    }
                    // Clearing the writer makes the next message open a fresh file; the message
                    // that failed is not retried.
                    this.fileWriter_ = null
                }
            }
        }

        private fun getNextLogFile(folder: File, fileName: String): File {
            if (!folder.exists()) {
                folder.mkdirs()
            }
            if (this.maxFileCount != 0) {
                val files = folder.listFiles()
                if (files != null && files.size >= this.maxFileCount) {
                    if (files.size > 1) {
                        files.sortWith(FileNameComparator())
                    }

                    // Delete the oldest files so that the new one keeps the count within maxFileCount
                    for (i in 0..(files.size - this.maxFileCount)) {
                        files[i].delete()
                    }
                }

            }
            // The date plus index layout is what FileNameComparator splits on dots to order files.
            val newFile = File(folder, SimpleDateFormat("yyyy-MM-dd").format(Date()) + "." + this.fileIndex + ".txt")
            logFile = newFile
            this.fileIndex += 1
            return newFile
        }

        // Orders files by their date, then by their index as a number, so ".10" follows ".2"
        private class FileNameComparator : Comparator<File?> {
            override fun compare(f1: File?, f2: File?): Int {
                val p1 = f1!!.name.split(".")
                val p2 = f2!!.name.split(".")
                val byDate = p1[0].compareTo(p2[0])
                // If either name has no second part, only the date comparison counts, even when it
                // is 0.
                if (byDate != 0 || p1.size < 2 || p2.size < 2) return byDate
                // An index that is not a number is treated as 0.
                return (p1[1].toIntOrNull() ?: 0).compareTo(p2[1].toIntOrNull() ?: 0)
            }
        }

        var logFile: File? = null
    }
}
