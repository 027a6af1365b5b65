/*
 * Lists race results in a RecyclerView fed by a ResultsListViewModel. The view model reports data
 * by notifying its java.util observers with a ResultsRes, and update copies that response's
 * resultList into the adapter; any other argument is ignored.
 */
package com.tp.trailingblaze.view.results

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.tp.trailingblaze.R
import com.tp.trailingblaze.databinding.ActivityResultsListBinding
import com.tp.trailingblaze.model.results.ResultsRes
import com.tp.trailingblaze.view.BaseActivity
import com.tp.trailingblaze.viewmodel.ResultsListViewModel
import java.util.Observable
import java.util.Observer

class ResultsListActivity : BaseActivity(), Observer {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ResultsListActivity::class.java))
        }
    }

    //region VIEW_OBJECT

    private lateinit var binding: ActivityResultsListBinding
    private lateinit var viewModel: ResultsListViewModel
    private lateinit var adapter: ResultsListAdapter

    //endregion

    override fun update(o: Observable?, arg: Any?) {
        if (o is ResultsListViewModel) {
            if (arg is ResultsRes) {
                adapter.setData(arg.resultList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
    }

    private fun initDataBinding() {
        binding = DataBindingUtil.setContentView(this@ResultsListActivity,
                R.layout.activity_results_list)
        viewModel = ResultsListViewModel(this@ResultsListActivity)
        binding.viewModel = viewModel
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setTitle("Results")
        }
        // The adapter must exist before the activity subscribes on the next line, since update
        // writes to the lateinit adapter and would throw if a notification came first.
        // Notifications sent while the view model is being constructed reach no one, because no
        // observer has been added yet.
        setUpRecyclerView()
        setupObserver(viewModel)
    }

    private fun setUpRecyclerView() {
        // Starts empty; setData later replaces the contents of this same list.
        adapter = ResultsListAdapter(this@ResultsListActivity, mutableListOf())
        binding.rvResults.layoutManager = LinearLayoutManager(this@ResultsListActivity)
        binding.rvResults.adapter = adapter
    }

    private fun setupObserver(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.reset()
    }
}
