/*
 * Declares the hook that fills FeedbackFragment's dependencies from its component.
 */
package com.soldalio.naren.ui.fragment.settings;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
