/*
 * Dagger module that supplies the preview view given to its constructor and that view's activity,
 * cast to the base activity type and kept once per fragment scope.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import com.meldelix.wwf3.base.fragmentmvp.PerFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Provides;

@dagger.Module
public class W3DictionaryPreviewFragmentDxModule
{
    private final W3DictionaryPreviewView dictionaryView;
    
    public W3DictionaryPreviewFragmentDxModule(final W3DictionaryPreviewView dictionaryView) {
        this.dictionaryView = dictionaryView;
    }
    
    @Provides
    public W3DictionaryPreviewView provideDictionaryView() {
        return this.dictionaryView;
    }
    
    @Provides
    @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the host activity is not a Words2UXBaseActivity.
        return (Words2UXBaseActivity)this.dictionaryView.getActivity();
    }
}
