/*
 * Actions on an applicant's message conversation, keyed by applicant id: archive, unarchive,
 * restore, delete, block and unblock (which also take a conversation id), favourite changes, and
 * notice that archiving finished.
 */
package com.garledor.app.talenthire.callback;

public interface SmsDashboardCallback {

    void onConversationArchived(String applicantId);

    void archiveConversation(String applicantId);

    void unarchiveConversation(String applicantId);

    void restoreApplicantConversation(String applicantId);

    void deleteApplicantConversation(String applicantId);

    void unblockApplicant(String applicantId, String conversationId);

    void blockApplicant(String applicantId, String conversationId);

    void changeFavStatus(String applicantId, int is_favorite);
}
