package callbacks;

import utils.LinkAndLanguageUtils;

import free.vpn.unlimited.fast.language.LanguageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import languages.LanguageItem;

/** A tap on a row of the language screen (kind 20): that language becomes the selected one and the picked one. */
public final class IndexedCallback implements Function1<Integer, Unit> {
    public final int kind;
    public final LanguageActivity activity;

    public IndexedCallback(int kind, LanguageActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer index) {
        for (Object item : activity.adapter.items) {
            ((LanguageItem) item).isSelected = false;
        }
        LanguageItem picked = (LanguageItem) activity.adapter.items.get(index);
        picked.isSelected = true;
        LinkAndLanguageUtils.setCurrentLanguage(picked.languageTag);
        activity.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
