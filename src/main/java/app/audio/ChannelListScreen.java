/*
 * Builds the car-screen list of channels from the shared EventChannel.targets, with one row per
 * channel, and returns it to the host as a list template. The host's content limit caps the number
 * of rows, with six used if the limit can't be read. The row whose position equals
 * EventChannel.activeIndex is prefixed with "* ". Each row gets a ChannelSelectListener carrying
 * its position, so a tap reports which channel was picked. The template is then validated against
 * the list row limits and truncated before it is returned.
 */
package app.audio;

import B.Strings;

import kotlin.collections.CollectionsKt;

import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.constraints.ConstraintManager;
import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.Row;
import androidx.car.app.model.SectionedItemList;
import androidx.car.app.model.Template;
import androidx.car.app.model.TruncationRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import T.ActionValidators;
import T.RowLimits;
import T.TextValidators;

import kotlin.collections.EmptyList;

public final class ChannelListScreen extends Screen {
    public ChannelListScreen(CarContext carContext) {
        super(carContext);
    }

    @Override // androidx.car.app.Screen
    public final Template onGetTemplate() {
        // Starts as true and is cleared further down only if neither a single list nor sections
        // were set; the result is then compared against the loading flag.
        boolean hasLists = true;
        // Fallback row cap for when the constraint service can't be reached. Any exception from
        // the lookup is swallowed so the screen still renders.
        int limit = 6;
        try {
            limit = getCarContext().getCarService(ConstraintManager.class).getContentLimit();
        } catch (Exception e) {}
        ItemList.Builder itemListBuilder = new ItemList.Builder();
        Iterable channels = (Iterable) EventChannel.targets;
        // A negative limit is rejected outright rather than treated as zero.
        if (limit < 0) {
            String error = Strings.enclose(limit, "Requested element count ", " is less than zero.");
            throw new IllegalArgumentException(error.toString());
        }
        // Keep at most `limit` channels
        List list = EmptyList.INSTANCE;
        // Takes the first `limit` channels. A limit of zero yields an empty list. A limit at or
        // above the collection size copies every channel. A limit of one wraps just the first
        // channel. Otherwise iteration stops once `limit` items are collected; for example, with
        // the default of 6 and ten channels, positions 0 to 5 are kept.
        taking: {
            if (limit != 0) {
                if (channels instanceof Collection) {
                    if (limit >= ((Collection) channels).size()) {
                        list = CollectionsKt.toList(channels);
                        break taking;
                    }
                    if (limit == 1) {
                        Object first;
                        if (channels instanceof List) {
                            first = CollectionsKt.first((List) channels);
                        } else {
                            Iterator iterator = channels.iterator();
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            first = iterator.next();
                        }
                        list = CollectionsKt.listOf(first);
                        break taking;
                    }
                }
                ArrayList taken = new ArrayList<>(limit);
                int count = 0;
                for (Object o : channels) {
                    taken.add(o);
                    if (++count == limit) {
                        break;
                    }
                }
                // A source that yielded nothing leaves the list empty. One collected item is
                // wrapped in a singleton list, and more are used as collected.
                int size = taken.size();
                if (size != 0) {
                    list = size != 1 ? taken : CollectionsKt.listOf(taken.get(0));
                }
            }
        }
        // `index` is the row's position in the capped list. That is the numbering compared with
        // EventChannel.activeIndex and sent with the "select" event, so rows stay aligned with the
        // source order.
        int index = 0;
        for (Object o : list) {
            int next = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            Target channel = (Target) o;
            boolean selected = index == EventChannel.activeIndex;
            Row.Builder rowBuilder = new Row.Builder();
            rowBuilder.setTitle((selected ? "* " : "").concat(channel.targetName));
            // Person targets show direct-call presence from `online`; every other target type is
            // labelled Group.
            rowBuilder.addText(channel.targetType.equals("person") ? channel.online ? "Direct - online" : "Direct - offline" : "Group");
            // Each listener captures its own index and this screen, so a tap can dispatch that
            // selection and then pop this screen.
            rowBuilder.onClickDelegate = OnClickDelegateImpl.create(new ChannelSelectListener(index, this));
            Row row = rowBuilder.build();
            itemListBuilder.items.add(row);
            index = next;
        }
        ListTemplate.Builder templateBuilder = new ListTemplate.Builder();
        // A single list is used, so sections are cleared; the template holds either one list or
        // sections.
        templateBuilder.singleList = itemListBuilder.build();
        templateBuilder.sections.clear();
        CarText title = templateBuilder.title = CarText.create("Talk to");
        TextValidators.TITLE.validate(title);
        Action headerAction = Action.BACK;
        ActionValidators headerValidators = ActionValidators.HEADER;
        Objects.requireNonNull(headerAction);
        // The header action must pass the header validator before it is stored; Action.BACK
        // supplies the host's back button.
        headerValidators.validate(Collections.singletonList(headerAction));
        templateBuilder.headerAction = headerAction;
        ItemList itemList = templateBuilder.singleList;
        ArrayList sections = templateBuilder.sections;
        if (itemList == null && sections.isEmpty()) {
            hasLists = false;
        }
        // Rejects a template that is loading while lists are set, or not loading with no lists.
        // This screen never sets isLoading.
        if (templateBuilder.isLoading == hasLists) {
            throw new IllegalStateException("Template is in a loading state but lists are added, or vice versa");
        }
        if (hasLists) {
            // With sections, row limits are checked over the rows of all sections combined. A list
            // with a selection delegate is refused when the list limits don't allow selectable
            // lists.
            if (!sections.isEmpty()) {
                RowLimits limits = RowLimits.LIST;
                ArrayList items = new ArrayList<>();
                for (SectionedItemList section : (ArrayList<SectionedItemList>) sections) {
                    ItemList sectionList = section.getItemList();
                    if (sectionList.getOnSelectedDelegate() != null && !limits.allowSelectable) {
                        throw new IllegalArgumentException("Selectable lists are not allowed");
                    }
                    items.addAll(sectionList.getItems());
                }
                limits.validate(items);
            } else {
                // With no sections, the single channel list is checked against the same list
                // limits.
                ItemList singleList = templateBuilder.singleList;
                if (singleList != null) {
                    RowLimits limits = RowLimits.LIST;
                    if (singleList.getOnSelectedDelegate() != null && !limits.allowSelectable) {
                        throw new IllegalArgumentException("Selectable lists are not allowed");
                    }
                    limits.validate(singleList.getItems());
                }
            }
        }
        // Truncates the content last, either replacing the sections in place with a truncated copy
        // or swapping the single list for a truncated one.
        if (!sections.isEmpty()) {
            List<SectionedItemList> truncatedCopy = ListTemplate.getTruncatedCopy(sections);
            sections.clear();
            sections.addAll(truncatedCopy);
        } else {
            ItemList singleList = templateBuilder.singleList;
            if (singleList != null) {
                templateBuilder.singleList = ListTemplate.truncate(singleList, new TruncationRule());
            }
        }
        return new ListTemplate(templateBuilder);
    }
}
