/*
 * Builds the main screen. It inflates the layout through data binding and gets PassUserViewModel
 * from this activity's ViewModelProvider, so the model outlives a recreated activity. It then
 * hands the model to the binding, which keeps the form and model in step. The model's services
 * feed the list and its messages become toasts.
 */
package tk.bellavik.beeoptions

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import tk.bellavik.beeoptions.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityMainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val pu = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(PassUserViewModel::class.java)
        // Without a lifecycle owner the binding would not observe the model's LiveData, so the
        // form would not follow model changes.
        binding.setLifecycleOwner(this)
        binding.setPu(pu)

        val adapter = ServicesAdapter()
        binding.RecyViOp.layoutManager = LinearLayoutManager(this)
        binding.RecyViOp.adapter = adapter
        // Each emitted list replaces the adapter's whole list, which redraws every row.
        pu.services.observe(this, Observer { adapter.services = it })
        // LiveData gives a new observer its current value, so a recreated activity toasts the last
        // stored message again.
        pu.message.observe(this, Observer { Toast.makeText(this, it, Toast.LENGTH_LONG).show() })
    }
}
