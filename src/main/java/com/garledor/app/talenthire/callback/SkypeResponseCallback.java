/*
 * Receives scheduling results: the parsed reply on success, or a bare failure signal.
 */
package com.garledor.app.talenthire.callback;

import com.garledor.app.talenthire.beans.skype.SkypeScheduleInterviewResponse;

public interface SkypeResponseCallback {

    void onSkypeInterviewScheduled(SkypeScheduleInterviewResponse response);

    void onSchedulingFailure();
}
