package com.selvono.rxb.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.selvono.rxb.home.sxpq.student.presenters.StudentSXPQHomeActivityPresenter;

import javax.inject.Inject;

/**
 * The internship students' location service; the Dagger component fills its presenter
 * (StudentSaveLocationService_MembersInjector). Nothing in the app starts it.
 */
public class StudentSaveLocationService extends Service {

    @Inject
    StudentSXPQHomeActivityPresenter mPresenter;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
