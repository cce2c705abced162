package com.norvero.sixhandssocialnetwork.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import app.social.core.R

/**
 * A one-field profile editor (bio, Instagram name): the field, save with its progress, a message
 * line and back. The subclass sends the text to its view model.
 */
abstract class SnEnterTextFragment(private val layout: Int, private val fieldId: Int) : Fragment() {

    lateinit var root: View

    val field: EditText get() = ViewCompat.requireViewById(root, fieldId)

    /** Fills the field and joins the save button and the view model's events to this screen. */
    abstract fun bind(save: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(layout, container, false)
        ViewCompat.requireViewById<View>(root, R.id.backBtn).setOnClickListener { leave() }
        bind(ViewCompat.requireViewById(root, R.id.saveBtn))
        return root
    }

    fun showProgress() {
        ViewCompat.requireViewById<View>(root, R.id.progress).visibility = View.VISIBLE
        ViewCompat.requireViewById<View>(root, R.id.saveBtn).visibility = View.INVISIBLE
    }

    fun hideProgress() {
        ViewCompat.requireViewById<View>(root, R.id.progress).visibility = View.INVISIBLE
        ViewCompat.requireViewById<View>(root, R.id.saveBtn).visibility = View.VISIBLE
    }

    fun setEnabled(showProgress: Boolean) {
        field.isEnabled = showProgress
        ViewCompat.requireViewById<View>(root, R.id.saveBtn).isEnabled = showProgress
    }

    fun showMessage(text: Int) {
        val message = ViewCompat.requireViewById<TextView>(root, R.id.message)
        message.setText(text)
        message.visibility = View.VISIBLE
    }

    fun leave() {
        Navigation.findNavController(requireActivity(), R.id.fullscreenNavHostFragment).navigateUp()
    }
}
