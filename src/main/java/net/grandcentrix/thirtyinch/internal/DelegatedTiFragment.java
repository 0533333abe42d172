/*
 * Exposes the fragment and hosting-activity state that a delegate queries, a UI-thread executor,
 * and a setter for the fragment's retain-instance flag.
 */
package net.grandcentrix.thirtyinch.internal;

import java.util.concurrent.Executor;

public interface DelegatedTiFragment {

    Executor getUiThreadExecutor();

    boolean isDontKeepActivitiesEnabled();

    boolean isFragmentAdded();

    boolean isFragmentDetached();

    boolean isHostingActivityChangingConfigurations();

    boolean isHostingActivityFinishing();

    void setFragmentRetainInstance(boolean retainInstance);
}
