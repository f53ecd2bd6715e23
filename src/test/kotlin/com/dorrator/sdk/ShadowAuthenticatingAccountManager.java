package com.dorrator.sdk;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The system's account manager, which on a device asks the app's authenticator for a token when it
 * holds none: through the binder of the authenticator's service, which a test binds and hands in.
 */
@Implements(AccountManager.class)
public class ShadowAuthenticatingAccountManager extends ShadowAccountManager {
    public static IBinder authenticator;

    // as the system does, callers on several threads read and drop tokens one at a time, under the
    // lock that setAuthToken takes
    @Implementation
    @Override
    protected synchronized String peekAuthToken(Account account, String authTokenType) {
        return super.peekAuthToken(account, authTokenType);
    }

    @Implementation
    @Override
    protected synchronized void invalidateAuthToken(String accountType, String authToken) {
        super.invalidateAuthToken(accountType, authToken);
    }

    @Implementation
    @Override
    protected AccountManagerFuture<Bundle> getAuthToken(Account account, String authTokenType, Bundle options,
            boolean notifyAuthFailure, AccountManagerCallback<Bundle> callback, Handler handler) {
        if (authenticator == null) {
            return super.getAuthToken(account, authTokenType, options, notifyAuthFailure, callback, handler);
        }
        // the cache is read once: another call may invalidate the token in between
        String cached = peekAuthToken(account, authTokenType);
        CompletableFuture<Bundle> answer = new CompletableFuture<>();
        if (cached != null) {
            Bundle result = new Bundle();
            result.putString(AccountManager.KEY_AUTHTOKEN, cached);
            answer.complete(result);
        } else try {
            // the system holds the permission that the authenticator's binder asks of its caller
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
            IAccountAuthenticator.Stub.asInterface(authenticator).getAuthToken(new IAccountAuthenticatorResponse.Stub() {
                @Override public void onResult(Bundle result) { answer.complete(result); }
                @Override public void onRequestContinued() { }
                @Override public void onError(int code, String message) { answer.completeExceptionally(new AuthenticatorException(message)); }
            }, account, authTokenType, options == null ? new Bundle() : options);
        } catch (RemoteException e) {
            answer.completeExceptionally(e);
        }
        // as the system does, the token that the authenticator gives is cached for the account
        String token = answer.isCompletedExceptionally() ? null : answer.join().getString(AccountManager.KEY_AUTHTOKEN);
        if (cached == null && token != null) setAuthToken(account, authTokenType, token);
        return new AccountManagerFuture<Bundle>() {
            @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }
            @Override public boolean isCancelled() { return false; }
            @Override public boolean isDone() { return true; }
            @Override public Bundle getResult(long timeout, TimeUnit unit) throws AuthenticatorException { return getResult(); }
            @Override public Bundle getResult() throws AuthenticatorException {
                try {
                    return answer.get();
                } catch (ExecutionException | InterruptedException e) {
                    throw new AuthenticatorException(e.getCause());
                }
            }
        };
    }
}
