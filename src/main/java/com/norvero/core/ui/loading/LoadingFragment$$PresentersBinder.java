package com.norvero.core.ui.loading;

import app.loading.LoadingPresenterProvider;

/**
 * The name Moxy looks up for LoadingFragment (its presenter binder); the hand-kept LoadingPresenterProvider does the work.
 */
public class LoadingFragment$$PresentersBinder extends LoadingPresenterProvider {
}
