// Stand-in for ThirtyInch (served in no version), written from its callers: the presenter gets
// its view on attach, wrapped in a proxy when the view has @CallOnMainThread methods; sendToView
// runs an action on the UI thread at once when a view is attached, else when one attaches; the
// lifecycle observers hear of the view's detach and of the presenter's destroy.
package net.grandcentrix.thirtyinch;

import android.support.annotation.Nullable;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;
import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThreadInvocationHandler;
import net.grandcentrix.thirtyinch.util.AnnotationUtil;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public abstract class TiPresenter<V extends TiView> {

    public enum State {
        VIEW_DETACHED, DESTROYED
    }

    public interface TiLifecycleObserver {
        void onChange(State state);
    }

    public interface ViewAction<V> {
        void call(V view);
    }

    private final List<TiLifecycleObserver> mLifecycleObservers = new CopyOnWriteArrayList<>();
    private final List<ViewAction<V>> mPostponedViewActions = new ArrayList<>();
    private Executor mUiThreadExecutor;
    private V mView;

    public void addLifecycleObserver(TiLifecycleObserver observer) {
        mLifecycleObservers.add(observer);
    }

    @Nullable
    public V getView() {
        return mView;
    }

    public synchronized void attachView(V view, Executor uiThreadExecutor) {
        mUiThreadExecutor = uiThreadExecutor;
        mView = wrapView(view);
        for (ViewAction<V> action : mPostponedViewActions) {
            sendToView(action);
        }
        mPostponedViewActions.clear();
    }

    public synchronized void detachView() {
        mView = null;
        notifyObservers(State.VIEW_DETACHED);
    }

    public void destroy() {
        notifyObservers(State.DESTROYED);
    }

    public synchronized void sendToView(ViewAction<V> action) {
        V view = mView;
        if (view == null) {
            mPostponedViewActions.add(action);
        } else {
            mUiThreadExecutor.execute(() -> action.call(view));
        }
    }

    private void notifyObservers(State state) {
        for (TiLifecycleObserver observer : mLifecycleObservers) {
            observer.onChange(state);
        }
    }

    @SuppressWarnings("unchecked")
    private V wrapView(V view) {
        Class<?> viewInterface = AnnotationUtil.getInterfaceOfClassExtendingGivenInterface(view.getClass(), TiView.class);
        if (viewInterface == null || !AnnotationUtil.hasObjectMethodWithAnnotation(view, CallOnMainThread.class)) {
            return view;
        }
        return (V) Proxy.newProxyInstance(viewInterface.getClassLoader(), new Class<?>[]{viewInterface},
                new CallOnMainThreadInvocationHandler(view, mUiThreadExecutor));
    }
}
