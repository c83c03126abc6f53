/*
 * Each time its view is made, the dialog reads area.json from assets and parses it into Area
 * entries for the wheel. Both buttons are routed to onClick. The chosen entry reaches the screen
 * through a LoginUsViewModel scoped to the activity.
 */
package com.yc.travel.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import com.yc.travel.R
import com.yc.travel.adapter.ArrayWheelAdapter
import com.yc.travel.bean.Area
import com.yc.travel.databinding.DialogAreaBinding
import com.yc.travel.viewmodel.LoginUsViewModel

/**
 * Area-code picker of the US login: a wheel of the codes in assets/area.json; confirm writes the
 * chosen code into the screen's LoginUsViewModel.area, cancel only closes.
 */
class AreaFragmentDialog : DialogFragment(), View.OnClickListener {
    private lateinit var binding: DialogAreaBinding
    private lateinit var adapter: ArrayWheelAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogAreaBinding.inflate(inflater, container, false)
        // This read runs on the main thread each time the view is made. A missing file or bad JSON
        // throws here.
        val json = requireContext().assets.open("area.json").bufferedReader().use { it.readText() }
        adapter = ArrayWheelAdapter(JSON.parseArray(json, Area::class.java))
        binding.wheelView.adapter = adapter
        binding.setOnClick(this)
        // Applies the click binding at once rather than on the next frame.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_confirm) {
            // The provider is keyed to the activity, so this is the same instance that any code
            // taking LoginUsViewModel from that activity sees.
            ViewModelProvider(requireActivity()).get(LoginUsViewModel::class.java)
                .area.set(adapter.getItem(binding.wheelView.currentItem))
        }
        // Every click reaches this line, so any view other than confirm only closes the dialog.
        dismiss()
    }
}
