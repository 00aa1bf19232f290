/*
 * Stand-in for the kotlin-android-extensions synthetic accessors of the layout
 * item_waybill_basic_layout_panrank. Each property looks its view up by id in the receiver.
 */
package kotlinx.android.synthetic.main.item_waybill_basic_layout_panrank.view

import android.view.View
import android.widget.TextView
import com.ralrezo.driverapp.R

val View.text_time: TextView
    get() = findViewById(R.id.text_time)!!

val View.text_content: TextView
    get() = findViewById(R.id.text_content)!!

val View.view1: View
    get() = findViewById(R.id.view1)!!

val View.view2: View
    get() = findViewById(R.id.view2)!!
