package com.ralrezo.driverapp

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.app.Fragment
import android.support.v4.content.FileProvider
import android.widget.TextView
import com.ralrezo.driverapp.base.BaseActivity
import java.io.File

/**
 * Records the delivery video below Android P: the system camera writes into the output path it is
 * given, and the camera's result code is returned with that path under "path". The current
 * address is shown behind the camera.
 */
class RecordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record)
        initToolbar("录制视频", true)
        findViewById<TextView>(R.id.text_address)!!.text = intent.getStringExtra(ADDRESS)
        // Only on the first start, so a recreated screen does not open a second camera.
        if (savedInstanceState == null) {
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", File(intent.getStringExtra(OUTPUT_PATH)))
            val capture = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(capture, REQUEST_CAPTURE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, Intent().putExtra(OUTPUT_PATH, intent.getStringExtra(OUTPUT_PATH)))
        finish()
    }

    companion object {
        private const val ADDRESS = "address"
        private const val OUTPUT_PATH = "path"
        private const val REQUEST_CAPTURE = 1

        /**
         * Starts the recorder for a result under requestCode; the video is written to outputPath.
         */
        fun startRecordActivity(fragment: Fragment, requestCode: Int, address: String, outputPath: String) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), RecordActivity::class.java)
                    .putExtra(ADDRESS, address).putExtra(OUTPUT_PATH, outputPath), requestCode)
        }
    }
}
