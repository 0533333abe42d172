/*
 * Exposes the activity state a delegate needs: the retained presenter, a UI-thread executor, and
 * configuration-change, finishing and developer-option flags.
 */
package net.grandcentrix.thirtyinch.internal;

import android.support.annotation.Nullable;

import java.util.concurrent.Executor;

public interface DelegatedTiActivity<P> {

    @Nullable
    P getRetainedPresenter();

    Executor getUiThreadExecutor();

    boolean isActivityChangingConfigurations();

    boolean isActivityFinishing();

    boolean isDontKeepActivitiesEnabled();
}
