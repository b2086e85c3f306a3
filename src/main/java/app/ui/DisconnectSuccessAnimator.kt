package app.ui

import free.vpn.unlimited.fast.DisconnectingActivity
import kotlinx.coroutines.delay

/** Waits two seconds, then plays the success animation once and runs the ad step when it ends. */
suspend fun DisconnectSuccessAnimator(activity: DisconnectingActivity) {
    // Cancelling the coroutine during this wait skips the animation and the ad.
    delay(2000L)
    val onFinished = DisconnectingScreenInit(activity, 1)
    activity.binding.lottieView.setAnimation("lottie_success.json")
    activity.binding.lottieView.repeatCount = 0
    val lottieView = activity.binding.lottieView
    // Attached before playAnimation so the end event is not missed.
    lottieView.addAnimatorListener(FinishOnAnimationListener(onFinished, activity, 1))
    activity.binding.lottieView.playAnimation()
}
