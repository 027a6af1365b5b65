/*
 * Shows the detail screen for one race result, reached either by a race id or by a whole Result
 * passed along as JSON. initDataBinding unpacks whichever extra arrived, inflates the bound
 * layout, hands both values to ResultsDetailViewModel and registers the activity as its observer.
 * onDestroy asks the view model to reset.
 */
package com.tp.trailingblaze.view.results

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.google.gson.Gson
import com.tp.trailingblaze.R
import com.tp.trailingblaze.databinding.ActivityResultDetailBinding
import com.tp.trailingblaze.model.results.Result
import com.tp.trailingblaze.view.BaseActivity
import com.tp.trailingblaze.viewmodel.RegisterViewModel
import com.tp.trailingblaze.viewmodel.ResultsDetailViewModel
import java.util.Observable
import java.util.Observer

class ResultDetailActivity : BaseActivity(), Observer {

    companion object {
        fun startActivity(context: Context, raceId: Int) {
            var intent = Intent(context, ResultDetailActivity::class.java)
            intent.putExtra("raceId", raceId)
            context.startActivity(intent)
        }

        /**
         * The Result travels as a Gson JSON string, so its fields must survive Gson's mapping;
         * initDataBinding parses it back with the same library.
         */
        fun startActivity(context: Context, item: Result) {
            var intent = Intent(context, ResultDetailActivity::class.java)
            intent.putExtra("data", Gson().toJson(item))
            context.startActivity(intent)
        }
    }

    //region VIEW_OBJECT

    private lateinit var binding: ActivityResultDetailBinding
    private lateinit var viewModel: ResultsDetailViewModel

    //endregion

    override fun update(o: Observable?, arg: Any?) {
        if (o is RegisterViewModel) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
    }

    private fun initDataBinding() {
        // Defaults apply when an extra is absent: raceId stays 0 and item stays an empty Result.
        // If both extras are present, only raceId is read, because the checks form an if/else-if
        // chain.
        var raceId: Int = 0
        var item: Result = Result()
        if (intent != null) {
            if (intent.extras != null) {
                if (intent.extras.containsKey("raceId")) {
                    raceId = intent.extras.getInt("raceId", 0)
                } else if (intent.extras.containsKey("data")) {
                    item = Gson().fromJson(intent.extras.getString("data"),
                            Result::class.java)
                }
            }
        }
        binding = DataBindingUtil.setContentView(this@ResultDetailActivity,
                R.layout.activity_result_detail)
        viewModel = ResultsDetailViewModel(this@ResultDetailActivity, raceId, item)
        binding.mainViewModel = viewModel
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setTitle("Results")
        }
        setupObserver(viewModel)
    }

    private fun setupObserver(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.reset()
    }
}
