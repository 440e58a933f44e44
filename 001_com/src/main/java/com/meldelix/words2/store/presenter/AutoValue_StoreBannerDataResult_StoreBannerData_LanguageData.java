/*
 * Concrete language data value built by its JSON adapter; it forwards the image name to
 * LanguageDataBase.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.wwf2.free.LanguageDataBase;

final class AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData extends LanguageDataBase {

  AutoValue_StoreBannerDataResult_StoreBannerData_LanguageData(String imageName) {
    super(imageName);
  }
}
