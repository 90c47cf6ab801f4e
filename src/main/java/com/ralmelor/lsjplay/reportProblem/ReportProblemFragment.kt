/*
 * Builds a problem report from an email and its confirmation, a chosen game, a chosen question
 * type, free text and an optional image, then hands it to the activity's shared
 * CustomerServiceViewModel to send. The fragment's own ReportProblemViewModel holds the selections
 * and raises boolean events. Each observer acts only when its flag is true and then calls the
 * matching Complete method, so an event runs once. The game and question lists travel from the
 * shared model into the fragment model, and each reaches the screen through one of two picker
 * dialogs that use the same dialog_choose layout. A successful send clears the form.
 */
package com.ralmelor.lsjplay.reportProblem

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseFragment
import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.choose.ChooseRadioBtnAdapter
import com.ralmelor.lsjplay.customerService.CustomerServiceViewModel
import com.ralmelor.lsjplay.databinding.DialogChooseBinding
import com.ralmelor.lsjplay.databinding.FragmentReportProblemBinding
import com.ralmelor.lsjplay.luckPictureSelector.GlideEngine
import com.ralmelor.lsjplay.manager.ToolUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class ReportProblemFragment : BaseFragment() {

    private lateinit var binding: FragmentReportProblemBinding
    private lateinit var customerServiceViewModel: CustomerServiceViewModel
    private lateinit var reportProblemViewModel: ReportProblemViewModel

    private lateinit var dialogChooseGameBinding : DialogChooseBinding
    /**
     * Created with the fragment instance rather than the view, so a recreated view attaches this
     * same adapter to the recycler of its newly built dialog.
     */
    private val chooseGameAdapter = ChooseRadioBtnAdapter()
    private lateinit var dialogChooseQuestionBinding : DialogChooseBinding
    private val chooseQuestionAdapter = ChooseRadioBtnAdapter()

    private lateinit var chooseGameDialog: Dialog
    private lateinit var chooseQuestionDialog: Dialog

    /**
     * Cached copies of the form, filled only when a report is built and reset by clearDataAndView;
     * gameId and qType keep their previous value if the matching selection is null at that moment.
     */
    private var email = ""
    private var checkEmail = ""
    private var gameId = ""
    private var qType = ""
    private var qContent = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.e(fTag, "onCreateView")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_problem, container, false)
        // Each view is a new binding, so each one gets its view models, adapters and observers.
        setReportProblemFragment()
        return binding.root
    }

    /**
     * initMultiViewModel must run first, because every later step reads the lateinit view model
     * fields it assigns.
     */
    private fun setReportProblemFragment() {
        initMultiViewModel()
        setCustomerServiceViewModel()
        setReportProblemViewModel()

        initChooseGameDialog()
        setChooseGameDialogEvent()
        initChooseQuestionDialog()
        setChooseQuestionDialogEvent()

        setCustomerServiceDescText()
        setPrivacyPolicyText()
    }

    private fun initMultiViewModel() {
        // The shared model is scoped to the parent activity, so other screens of that activity see
        // the same instance; the fragment's own model is scoped to this fragment and outlives its
        // view.
        customerServiceViewModel = ViewModelProvider(parentActivity).get(CustomerServiceViewModel::class.java)
        binding.parentViewModel = customerServiceViewModel
        reportProblemViewModel = ViewModelProvider(this).get(ReportProblemViewModel::class.java)
        binding.viewModel = reportProblemViewModel
        binding.lifecycleOwner = this@ReportProblemFragment
    }

    private fun setCustomerServiceViewModel() {
        // The received list is cast to ArrayList, so it must be one at runtime; a null value is
        // ignored, and passGameListComplete marks the hand-off as consumed.
        customerServiceViewModel.passGameList.observe(viewLifecycleOwner) {
            if (it != null) {
                reportProblemViewModel.initGameList(it as ArrayList<Choose>)
                customerServiceViewModel.passGameListComplete()
            }
        }

        customerServiceViewModel.passQuestionList.observe(viewLifecycleOwner) {
            if (it != null) {
                reportProblemViewModel.initQuestionList(it as ArrayList<Choose>)
                customerServiceViewModel.passQuestionListComplete()
            }
        }

        // Only a true value clears the form; the flag is then reset so a later observer attach
        // does not clear it again.
        customerServiceViewModel.reportSuccess.observe(viewLifecycleOwner) {
            if (it) {
                clearDataAndView()
                customerServiceViewModel.reportSuccessComplete()
            }
        }
    }

    private fun setReportProblemViewModel() {
        // Loading is split across the two models: this asks the shared model to fetch with
        // gameList(null, null), and the results come back through the passGameList and
        // passQuestionList observers above.
        reportProblemViewModel.getReportProblemLists.observe(viewLifecycleOwner) {
            if (it) {
                customerServiceViewModel.gameList(null, null)
                reportProblemViewModel.getGameAndQuestionListComplete()
            }
        }

        reportProblemViewModel.openPictureSelector.observe(viewLifecycleOwner) {
            if (it) {
                openPictureSelector()
                reportProblemViewModel.openPictureSelectorComplete()
            }
        }

        // Validation stops at the first failing check and shows its toast: all five fields
        // non-empty, then email format, then matching confirmation, then the policy checkbox. For
        // example, a well-formed email with a different confirmation shows wrong_check_email and
        // sends nothing.
        reportProblemViewModel.getReportData.observe(viewLifecycleOwner) {
            if (it) {
                email = binding.emailEdit.text.toString()
                checkEmail = binding.checkEmailEdit.text.toString()
                qContent = binding.contentEdit.text.toString()
                // Selections are read from the view model's current values rather than from the
                // dialogs, so only a confirmed choice counts.
                if (reportProblemViewModel.currentGame.value != null) {
                    gameId = reportProblemViewModel.currentGame.value!!.id
                }
                if (reportProblemViewModel.currentQuestion.value != null) {
                    qType = reportProblemViewModel.currentQuestion.value!!.id
                }

                if (email.isNotEmpty() && checkEmail.isNotEmpty() && gameId.isNotEmpty() && qType.isNotEmpty() && qContent.isNotEmpty()) {
                    if (ToolUtil.checkEmailFormat(email)) {
                        if (checkEmailCompare()) {
                            if (checkAgreePolicy()) {
                                customerServiceViewModel.showLoadingDialog()
                                // reportImage is assumed non-null here. When it holds a path, the
                                // image is encoded to Base64 and sent in the file field. A send
                                // happens only if that encoding returns a non-empty string;
                                // otherwise the read error is shown. With no image, an empty
                                // string is sent instead.
                                if (reportProblemViewModel.reportImage.value!!.isNotEmpty()) {
                                    val imageBase64 = reportProblemViewModel.getImageBase64String(reportProblemViewModel.reportImage.value!!)
                                    if (imageBase64.isNotEmpty()) {
                                        customerServiceViewModel.send(email, gameId, qType, qContent, imageBase64, null, null)
                                    } else {
                                        customerServiceViewModel.showToastMsg(resources.getString(R.string.data_read_error))
                                    }
                                } else {
                                    customerServiceViewModel.send(email, gameId, qType, qContent, "", null, null)
                                }
                            } else {
                                customerServiceViewModel.showToastMsg(resources.getString(R.string.wrong_service_policy))
                            }
                        } else {
                            customerServiceViewModel.showToastMsg(resources.getString(R.string.wrong_check_email))
                        }
                    } else {
                        customerServiceViewModel.showToastMsg(resources.getString(R.string.wrong_email))
                    }
                } else {
                    customerServiceViewModel.showToastMsg(resources.getString(R.string.wrong_type))
                }
                // Runs on every branch, so the next submit attempt triggers the whole check again.
                reportProblemViewModel.getReportDataComplete()
            }
        }
    }

    private fun initChooseGameDialog() {
        // A full-screen translucent theme with no title bar, so the dialog_choose layout draws its
        // own backdrop and title.
        chooseGameDialog = Dialog(parentActivity, android.R.style.Theme_Translucent_NoTitleBar)
        dialogChooseGameBinding = DataBindingUtil.inflate(chooseGameDialog.layoutInflater, R.layout.dialog_choose, null, false)
        chooseGameDialog.setContentView(dialogChooseGameBinding.root)
        dialogChooseGameBinding.recycler.apply {
            adapter = chooseGameAdapter
            layoutManager = LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false)
        }
        chooseGameAdapter.setOnItemClickListener(object : ChooseRadioBtnAdapter.OnItemClickListener{
            override fun onItemClick(choose: Choose) {
                // Clicks only inform the view model; the list is redrawn when it raises
                // setChooseGameView.
                reportProblemViewModel.onChooseGameClick(choose)
            }
        })
        // Title is the label text without its first and last characters
        dialogChooseGameBinding.title.text = resources.getString(R.string.which_game).substring(1, resources.getString(R.string.which_game).length-1)
        // With no item animator, resubmitting the list after each click swaps the radio states
        // without change animations.
        dialogChooseGameBinding.recycler.itemAnimator = null
        dialogChooseGameBinding.checkBtn.setOnClickListener(View.OnClickListener {
            reportProblemViewModel.onCheckGameBtnClick()
        })

        // When the dialog closes by back press or any other path while the flag is still true,
        // this sets it back to false so the next show request is seen as a change; when the view
        // model closed it, the flag is already false and nothing is called.
        chooseGameDialog.setOnDismissListener {
            if (reportProblemViewModel.chooseGameDialogShow.value == true) {
                reportProblemViewModel.dismissChooseGameDialog()
            }
        }
    }

    private fun setChooseGameDialogEvent() {
        // A show request is honoured only when a current game exists; the stored selection is
        // passed through onChooseGameClick before showing. With no current game the toast appears
        // and the dialog stays closed.
        reportProblemViewModel.chooseGameDialogShow.observe(viewLifecycleOwner) {
            if (it) {
                if (reportProblemViewModel.currentGame.value != null) {
                    reportProblemViewModel.onChooseGameClick(reportProblemViewModel.currentGame.value!!)
                    chooseGameDialog.show()
                } else {
                    customerServiceViewModel.showToastMsg(resources.getString(R.string.wrong_operation))
                }
            } else {
                if (chooseGameDialog.isShowing) {
                    chooseGameDialog.dismiss()
                }
            }
        }

        reportProblemViewModel.setChooseGameView.observe(viewLifecycleOwner) {
            if (it) {
                updateChooseGameView()
                reportProblemViewModel.chooseGameComplete()
            }
        }
    }

    /**
     * Each item is copied so the adapter gets fresh objects; submitting the view model's own
     * instances would let the old and new lists share objects, and a changed checked state could
     * then compare as unchanged.
     */
    private fun updateChooseGameView() {
        val list: ArrayList<Choose> = ArrayList()
        for (game in reportProblemViewModel.mGameList) {
            list.add(game.copy())
        }
        chooseGameAdapter.submitList(list)
    }

    /**
     * Mirrors the game dialog for question types, bound to the question adapter and the question
     * flags of the view model.
     */
    private fun initChooseQuestionDialog() {
        chooseQuestionDialog = Dialog(parentActivity, android.R.style.Theme_Translucent_NoTitleBar)
        dialogChooseQuestionBinding = DataBindingUtil.inflate(chooseQuestionDialog.layoutInflater, R.layout.dialog_choose, null, false)
        chooseQuestionDialog.setContentView(dialogChooseQuestionBinding.root)
        dialogChooseQuestionBinding.recycler.apply {
            adapter = chooseQuestionAdapter
            layoutManager = LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false)
        }
        chooseQuestionAdapter.setOnItemClickListener(object : ChooseRadioBtnAdapter.OnItemClickListener{
            override fun onItemClick(choose: Choose) {
                reportProblemViewModel.onChooseQuestionClick(choose)
            }
        })
        // Same trimming as the game title: the first and last characters of the label are dropped.
        dialogChooseQuestionBinding.title.text = resources.getString(R.string.problem_type).substring(1, resources.getString(R.string.problem_type).length-1)
        dialogChooseQuestionBinding.recycler.itemAnimator = null
        dialogChooseQuestionBinding.checkBtn.setOnClickListener(View.OnClickListener {
            reportProblemViewModel.onCheckQuestionBtnClick()
        })

        // Same guard as the game dialog: only a close the view model did not start resets the
        // flag.
        chooseQuestionDialog.setOnDismissListener {
            if (reportProblemViewModel.chooseQuestionDialogShow.value == true) {
                reportProblemViewModel.dismissChooseQuestionDialog()
            }
        }
    }

    private fun setChooseQuestionDialogEvent() {
        // Shows only when a current question exists, after passing it through
        // onChooseQuestionClick; otherwise the wrong_operation toast is shown.
        reportProblemViewModel.chooseQuestionDialogShow.observe(viewLifecycleOwner) {
            if (it) {
                if (reportProblemViewModel.currentQuestion.value != null) {
                    reportProblemViewModel.onChooseQuestionClick(reportProblemViewModel.currentQuestion.value!!)
                    chooseQuestionDialog.show()
                } else {
                    customerServiceViewModel.showToastMsg(resources.getString(R.string.wrong_operation))
                }
            } else {
                if (chooseQuestionDialog.isShowing) {
                    chooseQuestionDialog.dismiss()
                }
            }
        }

        reportProblemViewModel.setChooseQuestionView.observe(viewLifecycleOwner) {
            if (it) {
                updateChooseQuestionView()
                reportProblemViewModel.chooseQuestionComplete()
            }
        }
    }

    /**
     * Copies each question for the same reason as updateChooseGameView.
     */
    private fun updateChooseQuestionView() {
        val list: ArrayList<Choose> = ArrayList()
        for (question in reportProblemViewModel.mQuestionList) {
            list.add(question.copy())
        }
        chooseQuestionAdapter.submitList(list)
    }



    /**
     * LinkMovementMethod is needed for the ClickableSpan to receive taps.
     */
    private fun setCustomerServiceDescText() {
        binding.customerServiceDesc.movementMethod = LinkMovementMethod.getInstance()
        val str = resources.getString(R.string.customer_service_desc)
        val ssb = SpannableString(str)
        // The link covers two characters at a fixed offset from the portal text
        ssb.setSpan(UnderlineSpan(), str.indexOf(resources.getString(R.string.portal))+5, str.indexOf(resources.getString(R.string.portal))+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                customerServiceViewModel.onOfficialTelegramBtnClick()
            }
        }
        ssb.setSpan(clickSpan, str.indexOf(resources.getString(R.string.portal))+5, str.indexOf(resources.getString(R.string.portal))+7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.customerServiceDesc.text = ssb
    }

    private fun setPrivacyPolicyText() {
        binding.privacyPolicyText.movementMethod = LinkMovementMethod.getInstance()
        val str = resources.getString(R.string.privacy_policy_desc)
        val ssb = SpannableString(str)
        // The underline and the click target cover the first four characters of the privacy policy
        // text where it occurs; if it starts at index 20, the span covers 20 to 23.
        ssb.setSpan(UnderlineSpan(), str.indexOf(resources.getString(R.string.privacy_policy)), str.indexOf(resources.getString(R.string.privacy_policy))+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                customerServiceViewModel.onCheckPrivacyPolicyBtnClick()
            }
        }
        ssb.setSpan(clickSpan, str.indexOf(resources.getString(R.string.privacy_policy)), str.indexOf(resources.getString(R.string.privacy_policy))+4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.privacyPolicyText.text = ssb
    }

    /**
     * Opens the gallery for a single image with the camera entry hidden; isDirectReturnSingle
     * returns as soon as one image is tapped, and the chosen file's real path is stored with
     * setReportImage.
     */
    private fun openPictureSelector() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setSelectMaxFileSize(1024L)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    // Each result overwrites the stored path, so the last one wins; in single mode
                    // that is the only one.
                    for (i in result.indices) {
                        reportProblemViewModel.setReportImage(result[i]!!.realPath)
                    }
                }

                override fun onCancel() {
                    // Cancelling only logs, so an image chosen earlier remains attached.
                    Log.e(fTag, "取消選擇相片")
                }
            })
    }

    /**
     * compareTo returning 0 means an exact, case-sensitive match of the two strings.
     */
    private fun checkEmailCompare(): Boolean = (this.email.compareTo(checkEmail) == 0)

    private fun checkAgreePolicy(): Boolean = (binding.checkBox.isChecked)

    /**
     * Clears the cached fields, the three text boxes and the image; an empty image path makes the
     * next report send an empty file string. The game and question selections are left as they
     * are.
     */
    private fun clearDataAndView() {
        this.email = ""
        this.checkEmail = ""
        this.gameId = ""
        this.qType = ""
        this.qContent = ""
        binding.emailEdit.setText(null)
        binding.checkEmailEdit.setText(null)
        binding.contentEdit.setText(null)
        reportProblemViewModel.setReportImage("")
    }

    /**
     * Forcing both dialog flags false on resume makes their observers dismiss any dialog that is
     * still showing, so none reappears when the fragment comes back.
     */
    override fun onResume() {
        super.onResume()
        reportProblemViewModel.dismissChooseGameDialog()
        reportProblemViewModel.dismissChooseQuestionDialog()
    }
}
