/*
 * Completes a Google sign-in callback. When zbd receives an account, it first passes the stored
 * options and that account to the object that zbn.zbc returns for the stored context. Then, with
 * or without an account, it sets a GoogleSignInResult on the result holder given at construction.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

public final class zbf extends zba {
    public final Context zba;
    public final GoogleSignInOptions zbb;
    public final zbg zbc;

    public zbf(zbg resultHolder, Context context, GoogleSignInOptions googleSignInOptions) {
        this.zba = context;
        this.zbb = googleSignInOptions;
        this.zbc = resultHolder;
    }

    @Override
    public final void zbd(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
        // A null account skips that hand-off, but the status is still delivered to the holder
        // below.
        if (googleSignInAccount != null) {
            zbn accountStore = zbn.zbc(zba);
            GoogleSignInOptions googleSignInOptions = zbb;
            accountStore.zbe(googleSignInOptions, googleSignInAccount);
        }
        zbc.setResult(new GoogleSignInResult(googleSignInAccount, status));
    }
}
