package com.galvalio.smarterspro.activity

import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.galvalio.smarterspro.adapter.DashboardTVAdapter
import com.galvalio.smarterspro.callback.OnBackClickListenerFromDialog
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.fragment.HomeFragment
import com.galvalio.smarterspro.fragment.MasterSearchFragment
import com.galvalio.smarterspro.fragment.MoviesFragment
import com.galvalio.smarterspro.fragment.SeriesFragment
import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.utils.SpeechOrbViewCustom

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog {

    var binding: ActivityDashboardTvBinding? = null
    var myAdapter: DashboardTVAdapter? = null

    // for search
    private lateinit var mSpeechOrbView: SpeechOrbViewCustom
    private var mSpeechRecognizer: SpeechRecognizer? = null
    private var recognizerIntent: Intent? = null
    private var mSearchQuery: String? = null
    private var mSearchTextEditor: EditText? = null

    private fun setupViewPager() {
        // Create Fragment instances
        val homeFragment = HomeFragment()
        // Each fragment gets the activity binding before it is added; binding must already be
        // inflated here or the !! throws.
        homeFragment.setMainBinding(binding!!)

        val masterSearchFragment = MasterSearchFragment()
        masterSearchFragment.setMainBinding(binding!!)

        val moviesFragment = MoviesFragment()
        moviesFragment.setMainBinding(binding!!)

        val seriesFragment = SeriesFragment()
        seriesFragment.setMainBinding(binding!!)

        val fragmentManager = supportFragmentManager
        val lifecycle = lifecycle

        myAdapter = DashboardTVAdapter(fragmentManager, lifecycle)
        // Insertion order is page order: search sits at position 0 and home at 1, so any code
        // selecting a page by index depends on this sequence.
        myAdapter?.addFragment(masterSearchFragment)
        myAdapter?.addFragment(homeFragment)
        myAdapter?.addFragment(moviesFragment)
        myAdapter?.addFragment(seriesFragment)

        // Pages other than the current one are kept alive up to three away, so with four pages
        // none is destroyed while swiping; search, home, movies and series keep their state.
        binding?.viewPager2?.setOffscreenPageLimit(3)
        binding?.viewPager2?.adapter = myAdapter
    }

    private fun showAppExitDialog() {
        // The shadow overlay is shown before the exit dialog; whoever handles the dialog's back
        // callback is expected to hide it again.
        binding?.viewDialogShadow?.visibility = View.VISIBLE
        Common.showAppExitDialog(this, this@DashboardTVActivity)
    }

    private fun showShimmer() {
        // Blocking focus on the header and profile keeps D-pad navigation from landing on controls
        // while the shimmer hides the pager.
        binding?.cvProfile?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        binding?.containerHeader?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // View shimmer layout...
        binding?.viewPager2?.visibility = View.INVISIBLE
        binding?.shimmerLayout?.visibility = View.VISIBLE
        binding?.shimmerLayout?.startShimmer()
    }

    private fun startRecognizer() {
        // Both extras are set on the shared intent each time; repeating them only overwrites the
        // same keys.
        recognizerIntent?.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        recognizerIntent?.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        mSpeechRecognizer?.setRecognitionListener(object : RecognitionListener {
            /**
             * Called when beginning of speech is detected
             */
            override fun onBeginningOfSpeech() {
            }

            /**
             * Called when more sounds have been received
             */
            override fun onBufferReceived(arg0: ByteArray) {
            }

            /**
             * Called when speech ends
             */
            override fun onEndOfSpeech() {
                mSpeechOrbView.stop()
            }

            // Maps SpeechRecognizer error codes to toast text; unknown codes fall back to a
            // generic retry prompt.
            fun getErrorText(error: Int): String {
                val message = when (error) {
                    SpeechRecognizer.ERROR_AUDIO -> "Audio recording error"
                    SpeechRecognizer.ERROR_CLIENT -> "Client side error"
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "Insufficient permissions"
                    SpeechRecognizer.ERROR_NETWORK -> "Network error"
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "Network timeout"
                    SpeechRecognizer.ERROR_NO_MATCH -> "No match"
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "RecognitionService busy"
                    SpeechRecognizer.ERROR_SERVER -> "error from server"
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "No speech input"
                    else -> "Didn't understand, please try again."
                }
                return message
            }

            /**
             * Called when a network or recognition error occurs.
             */
            override fun onError(errorCode: Int) {
                val errorMessage = getErrorText(errorCode)
                // The orb may already have been stopped by onEndOfSpeech, so it is stopped only
                // while still playing.
                if (mSpeechOrbView.isPlaying) {
                    mSpeechOrbView.stop()
                }
                Toast.makeText(this@DashboardTVActivity, errorMessage, Toast.LENGTH_SHORT).show()
            }

            /**
             * Reserved for adding future events
             */
            override fun onEvent(arg0: Int, arg1: Bundle) {
            }

            /**
             * Called when partial recognition results are available.
             */
            override fun onPartialResults(arg0: Bundle) {
                val data = arg0.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // Partial results can arrive empty between utterances; returning keeps the last
                // shown text.
                if (data == null || data.size == 0)
                    return

                // Only the top hypothesis is shown; a null first entry clears the editor instead
                // of leaving stale text.
                val searchText = data[0] ?: ""
                mSearchTextEditor?.setText(searchText)
            }

            /**
             * Called when the endpointer is ready for the user to start speaking
             */
            override fun onReadyForSpeech(arg0: Bundle) {
            }

            /**
             * Called with the Bundle populated with relevant recognition results.
             */
            override fun onResults(results: Bundle) {
                val data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // A non-null but empty list would make data[0] throw here, unlike the
                // partial-results path which checks size.
                if (data != null) {
                    mSearchQuery = data[0]
                    mSearchTextEditor?.setText(mSearchQuery)
                }
            }

            /**
             * The acoustic sound level in decibels has changed.
             */
            override fun onRmsChanged(rmsdB: Float) {
            }

        })
        // Listening starts before the orb animates, so the orb reflects an active session; play is
        // skipped if it is already running.
        mSpeechRecognizer?.startListening(recognizerIntent)
        if (!mSpeechOrbView.isPlaying) {
            mSpeechOrbView.play()
        }
    }
}
