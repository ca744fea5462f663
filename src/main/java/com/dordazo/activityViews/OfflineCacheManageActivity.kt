/*
 * Shows when two locally stored data sets, the rights data and the basic institute data, were last
 * synced, and lets the user re-fetch either one on demand. onCreate inflates the binding, and
 * initView then creates the preference manager and WebServices, wires the click listeners and
 * fills both timestamp labels. Refresh taps call WebServices. onResponse and
 * onSharedPreferenceChanged both re-read the stored timestamps and rewrite the labels. Three info
 * icons each build a tap-target prompt through the shared toolTipPromptBuilder and toolTipView
 * fields, which the prompt's state listener clears when it closes.
 */
package com.dordazo.activityViews

import android.content.SharedPreferences
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.dordazo.R
import com.dordazo.Utils.Logger
import com.dordazo.Utils.SharedPreferenceManager
import com.dordazo.activity.ParentAppCompatActivity
import com.dordazo.databinding.ActivityOfflineCacheManageBinding
import com.dordazo.webservice.OnResponseListener
import com.dordazo.webservice.WebServices
import java.util.Date
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal

/**
 * Acts as the click listener for every header icon, as the preference-change listener and as the
 * response listener typed to Any, so each of these callbacks lands in this one activity.
 */
class OfflineCacheManageActivity : ParentAppCompatActivity(),
    View.OnClickListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    OnResponseListener<Any> {

    /**
     * Stays null until onCreate's setContentView, which is why every view access below goes
     * through a safe call.
     */
    private var mBinding: ActivityOfflineCacheManageBinding? = null
    /**
     * Shared by all three tooltip methods and their state listeners; set to null again when a
     * prompt finishes or is dismissed.
     */
    private var toolTipPromptBuilder: MaterialTapTargetPrompt.Builder? = null
    private var toolTipView: MaterialTapTargetPrompt? = null
    private var mSharedPreferenceManager: SharedPreferenceManager? = null
    /**
     * Created in initView with this activity passed to the constructor.
     */
    private var webServices: WebServices<Any>? = null
    private val TAG = OfflineCacheManageActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setSupportActionBar and initView, because both read views from the
        // binding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_offline_cache_manage)
        setSupportActionBar(mBinding?.toolbar)
        initView()
    }

    /**
     * Finishes the activity directly instead of calling the superclass implementation.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Dispatches on the tapped view's id. A null view gives a null id, which matches no branch, so
     * nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivPocketBack ->
                onBackPressed()
            R.id.ivRefresh -> {
                // Re-fetches the rights data. The labels are redrawn later in onResponse, not
                // here.
                webServices?.callInstituteRights(true, WebServices.ApiType.api_institute_rights_base)
            }
            R.id.ivInfo -> {
                showTooltipForRightsData()
            }
            R.id.ivDashboardRefresh -> {
                webServices?.callInstituteData(true, WebServices.ApiType.api_multi_institute_base)
            }
            R.id.ivDashboardInfo -> {
                showTooltipForBasicData()
            }
            R.id.ivGenericInfo -> {
                showTooltipForGeneric()
            }
        }
    }

    /**
     * The preference manager has to exist before the two sync setters run. If it did not, their
     * safe calls would read null and leave the labels empty.
     */
    private fun initView() {
        mSharedPreferenceManager = SharedPreferenceManager()
        webServices = WebServices(this)
        performClick()
        setBasicDataLastSync()
        setDashboardLastSync()
    }

    /**
     * The stored value is parsed as epoch milliseconds. A null or empty value leaves the label as
     * laid out. A value that is not numeric makes toLong throw NumberFormatException. The pattern
     * gives day/month/year followed by 12-hour time and an AM/PM marker, inserted into the
     * last_sync_at string.
     */
    private fun setBasicDataLastSync() {
        if (mSharedPreferenceManager?.prefRightsLastSyncDate != null &&
            !mSharedPreferenceManager?.prefRightsLastSyncDate.equals("", true)) {
            mBinding?.tvLastSyncRefreshData?.text = String.format(
                getString(R.string.last_sync_at),
                DateFormat.format("dd/MM/yyyy hh:mm aa",
                Date(mSharedPreferenceManager!!.prefRightsLastSyncDate.toLong()))).toString()
        }
    }

    /**
     * Follows the same rules as setBasicDataLastSync, but reads the institute timestamp and writes
     * the dashboard label.
     */
    private fun setDashboardLastSync() {
        if (mSharedPreferenceManager?.prefInstituteLastSyncDate != null &&
            !mSharedPreferenceManager?.prefInstituteLastSyncDate.equals("", true)) {
            mBinding?.tvLastSyncDashboardData?.text = String.format(
                getString(R.string.last_sync_at),
                DateFormat.format("dd/MM/yyyy hh:mm aa",
                Date(mSharedPreferenceManager!!.prefInstituteLastSyncDate.toLong()))).toString()
        }
    }

    /**
     * Points all six header icons at this activity, so onClick's when block decides what each tap
     * does.
     */
    private fun performClick() {
        mBinding?.ivPocketBack?.setOnClickListener(this)
        mBinding?.ivRefresh?.setOnClickListener(this)
        mBinding?.ivInfo?.setOnClickListener(this)
        mBinding?.ivDashboardRefresh?.setOnClickListener(this)
        mBinding?.ivDashboardInfo?.setOnClickListener(this)
        mBinding?.ivGenericInfo?.setOnClickListener(this)
    }

    /**
     * Redraws both labels whatever key changed, so any preference write refreshes the screen.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        setDashboardLastSync()
        setBasicDataLastSync()
    }

    /**
     * Ignores the payload, api type and status. Both labels are redrawn after every response,
     * including failed ones, and show whatever timestamps are currently stored.
     */
    override fun onResponse(t: Any?, apiType: WebServices.ApiType?, status: Boolean, display_message: String?) {
        setDashboardLastSync()
        setBasicDataLastSync()
    }

    /**
     * Clearing the builder first means the null check below always passes, so every tap builds a
     * fresh builder. toolTipView is not cleared here.
     */
    private fun showTooltipForBasicData() {
        toolTipPromptBuilder = null
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = MaterialTapTargetPrompt.Builder(mActivity)
            toolTipPromptBuilder?.setTarget(mBinding?.ivDashboardInfo)
            toolTipPromptBuilder?.setPrimaryText("Basic Data")
            toolTipPromptBuilder?.setSecondaryText("This is your base data for your current institute setup\n"
                    + "Ex. Your accessible department, standard/semester, Class/Div etc.\n\n"
                    + "By refreshing it, you will get latest access for you.\n\n"
                    + "Generally it will only be updated once in a year or semester when you will be promoted.")
            toolTipPromptBuilder?.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot))
            toolTipPromptBuilder?.setPromptFocal(RectanglePromptFocal())
            // When the prompt finishes or is dismissed, both the held prompt and the builder are
            // released, so the next tap starts from null fields.
            toolTipPromptBuilder?.setPromptStateChangeListener { prompt, state ->
                when (state) {
                    MaterialTapTargetPrompt.STATE_FINISHED, MaterialTapTargetPrompt.STATE_DISMISSED -> {
                        if (toolTipView != null) {
                            toolTipView?.dismiss()
                            toolTipView?.finish()
                            toolTipView = null
                            Logger.i(TAG, "onPause: toolTip sets NULL")
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL")
                        }
                    }
                }
            }
            // A new prompt is created only when none is still held from an earlier tap. After
            // that, show() is called on the builder whether or not create() ran.
            if (toolTipView == null) {
                toolTipView = if (toolTipPromptBuilder != null) toolTipPromptBuilder!!.create() else null
            }
            toolTipPromptBuilder?.show()
        }
    }

    /**
     * Runs the same build, listen, create and show sequence as showTooltipForBasicData, but
     * targets ivInfo and uses the rights text.
     */
    private fun showTooltipForRightsData() {
        toolTipPromptBuilder = null
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = MaterialTapTargetPrompt.Builder(mActivity)
            toolTipPromptBuilder?.setTarget(mBinding?.ivInfo)
            toolTipPromptBuilder?.setPrimaryText("Rights data")
            toolTipPromptBuilder?.setSecondaryText("This is your accessible modules/features rights given by institute administration to you. \n\n"
                    +"Refresh it only in case when your rights will be updated by institute.")
            toolTipPromptBuilder?.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot))
            toolTipPromptBuilder?.setPromptFocal(RectanglePromptFocal())
            // Uses the same cleanup as the basic data prompt. Closing any prompt resets the fields
            // shared by all three.
            toolTipPromptBuilder?.setPromptStateChangeListener { prompt, state ->
                when (state) {
                    MaterialTapTargetPrompt.STATE_FINISHED, MaterialTapTargetPrompt.STATE_DISMISSED -> {
                        if (toolTipView != null) {
                            toolTipView?.dismiss()
                            toolTipView?.finish()
                            toolTipView = null
                            Logger.i(TAG, "onPause: toolTip sets NULL")
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL")
                        }
                    }
                }
            }
            if (toolTipView == null) {
                toolTipView = if (toolTipPromptBuilder != null) toolTipPromptBuilder!!.create() else null
            }
            toolTipPromptBuilder?.show()
        }
    }

    /**
     * Uses the same sequence again, anchored on ivGenericInfo, with text explaining that the data
     * is stored on the device.
     */
    private fun showTooltipForGeneric() {
        toolTipPromptBuilder = null
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = MaterialTapTargetPrompt.Builder(mActivity)
            toolTipPromptBuilder?.setTarget(mBinding?.ivGenericInfo)
            toolTipPromptBuilder?.setPrimaryText("Information")
            toolTipPromptBuilder?.setSecondaryText("Below data are stored in your phone. We are checking for new updates for any daily once when you first open the app. You can manually refresh it from below or pull to refresh from app dashboard.")
            toolTipPromptBuilder?.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot))
            toolTipPromptBuilder?.setPromptFocal(RectanglePromptFocal())
            toolTipPromptBuilder?.setPromptStateChangeListener { prompt, state ->
                when (state) {
                    MaterialTapTargetPrompt.STATE_FINISHED, MaterialTapTargetPrompt.STATE_DISMISSED -> {
                        if (toolTipView != null) {
                            toolTipView?.dismiss()
                            toolTipView?.finish()
                            toolTipView = null
                            Logger.i(TAG, "onPause: toolTip sets NULL")
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL")
                        }
                    }
                }
            }
            // If another tooltip's prompt is still held, create() is skipped and only the
            // builder's show() runs.
            if (toolTipView == null) {
                toolTipView = if (toolTipPromptBuilder != null) toolTipPromptBuilder!!.create() else null
            }
            toolTipPromptBuilder?.show()
        }
    }
}
