package kotlinx.android.synthetic.main.common_dialog

import android.app.Dialog
import android.widget.TextView
import com.tp.trailingblaze.R

/**
 * The views of layout common_dialog, looked up by id on the dialog that shows it.
 */
val Dialog.tvTitle: TextView
    get() = findViewById(R.id.tvTitle)

val Dialog.tvMessage: TextView
    get() = findViewById(R.id.tvMessage)
