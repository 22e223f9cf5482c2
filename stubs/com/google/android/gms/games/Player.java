// Stand-in for the Play Games player of the device: signed in or not, and the achievements' state.
package com.google.android.gms.games;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

final class Player {
    private final Context context;
    String account;
    final Map<String, Integer> steps = new HashMap<>();

    Player(Context context) {
        this.context = context;
    }

    synchronized boolean signIn() {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        account = accounts.length == 0 ? null : accounts[0].name;
        return account != null;
    }
}
