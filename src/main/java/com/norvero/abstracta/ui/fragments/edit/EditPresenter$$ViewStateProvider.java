package com.norvero.abstracta.ui.fragments.edit;

import app.edit.mvp.EditViewStateProvider;

/**
 * The name Moxy looks up for EditPresenter (its view-state provider); the hand-kept EditViewStateProvider does the work.
 */
public class EditPresenter$$ViewStateProvider extends EditViewStateProvider {
}
