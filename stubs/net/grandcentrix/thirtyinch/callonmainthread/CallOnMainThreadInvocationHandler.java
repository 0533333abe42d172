// Stand-in for ThirtyInch (served in no version): the handler behind the view proxy that a
// presenter gets; methods marked @CallOnMainThread go through the UI-thread executor, the others
// are called at once.
package net.grandcentrix.thirtyinch.callonmainthread;

import net.grandcentrix.thirtyinch.util.AbstractInvocationHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class CallOnMainThreadInvocationHandler extends AbstractInvocationHandler {

    private final Object mView;
    private final Executor mUiThreadExecutor;

    public CallOnMainThreadInvocationHandler(Object view, Executor uiThreadExecutor) {
        mView = view;
        mUiThreadExecutor = uiThreadExecutor;
    }

    @Override
    protected Object handleInvocation(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getAnnotation(CallOnMainThread.class) == null) {
            return call(method, args);
        }
        mUiThreadExecutor.execute(() -> {
            try {
                call(method, args);
            } catch (Throwable throwable) {
                throw new RuntimeException(throwable);
            }
        });
        return null;
    }

    private Object call(Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(mView, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
