package com.ralreza.prototype.readtask

import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.view.View
import com.ralreza.news.tuoniaokx.R
import com.ralreza.prototype.ui.base.BaseDialog

/**
 * A two-button tips dialog that hands the clicked button to a caller-supplied listener and then
 * closes. show attaches the listener before displaying the dialog, so clicks can reach it.
 */
class ReadTaskTipsDialog : BaseDialog(), View.OnClickListener {

    /**
     * Set only through show. If it is left null, a click just dismisses the dialog.
     */
    private var listener: ((View) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn1).setOnClickListener(this)
        view.findViewById<View>(R.id.btn2).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The clicked view is passed through so the caller can tell btn1 from btn2 by id.
        listener?.invoke(v)
        dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_read_task_tips
    }

    companion object {

        @JvmStatic
        fun show(fragmentManager: FragmentManager, listener: (View) -> Unit) {
            val dialog = ReadTaskTipsDialog()
            dialog.listener = listener
            // The fixed tag identifies this dialog in the fragment manager.
            dialog.show(fragmentManager, "ReadTaskTipsDialog")
        }
    }
}
