/*
 * A single class stands in for many small callbacks, and the type number given to the constructor
 * chooses which branch a shared method runs. createComponent maps types 24 to 28 to executors and
 * an installations object, and maps any other type to a UserAgentPublisher. onApplyWindowInsets
 * pads the top of a view for five types and hands every other type to AdActivity. populateCaches
 * fills the shared AppState product maps from a query result, and the consume answer sets the
 * AppState store flags through configureStartupFlags. The task and consent failure callbacks store
 * nothing, and get always throws.
 */
package app.teldelix.internal;

import providers.InstanceProvider;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import core.AppState;

import store.ItemEntry;

import billing.BillingResponse;
import billing.ConsumeListener;
import billing.OfferInfo;
import billing.ProductInfo;

import consent.ConsentError;
import consent.ConsentFormFailureListener;
import consent.ConsentUpdateFailureListener;

import callbacks.ResultCallback;

import components.DependencyContainer;

import android.view.View;

import bbv.avdev.teldelix.AppsSetingsActivity;
import bbv.avdev.teldelix.BBVActivity;
import bbv.avdev.teldelix.ServersActivity;
import bbv.avdev.teldelix.SettingsActivity;
import bbv.avdev.teldelix.SubscriptionActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.vungle.ads.internal.ui.AdActivity;
import com.vungle.ads.internal.util.FileUtility;
import com.vungle.ads.internal.util.ObjectInputStreamProvider;

import inject.ComponentCreator;
import inject.LazyValue;

import executors.MainThreadExecutor;

import versions.UserAgentPublisher;
import versions.VersionEntry;
import versions.VersionRegistry;

import work.QueryResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentDispatcher
        implements InstanceProvider,
        OnApplyWindowInsetsListener,
        ConsentUpdateFailureListener,
        ConsentFormFailureListener,
        OnCompleteListener,
        ResultCallback,
        ConsumeListener,
        ObjectInputStreamProvider,
        ComponentCreator {
    /**
     * Fixed at construction. Only createComponent, populateCaches and onApplyWindowInsets read it
     * to choose a branch; the other methods ignore it.
     */
    public final int type;

    public ComponentDispatcher(int type){
        this.type = type;
    }


    /**
     * Only a code of 0 changes state: it marks the store as ready and checked and clears the
     * failed flag. A nonzero code leaves all three flags as they were, so an earlier success is
     * not undone.
     */
    public static void configureStartupFlags(BillingResponse result){
        int i = BBVActivity.DEFAULT_CODE;
        boolean isSuccess = result.code == 0;
        if (isSuccess){
            AppState.storeReady = true;
            AppState.storeChecked = true;
            AppState.storeFailed = false;
        }
    }

    // The consume answer sets the store flags
    @Override
    public void onConsumeResponse(BillingResponse result, String purchaseToken) {
        // The purchase token is not read; only the response code decides whether any flag changes.
        configureStartupFlags(result);
    }

    @Override
    public Object createComponent(DependencyContainer container){
        // Types 24, 25 and 26 read three different lazy values from ExecutorsRegistrar and cast
        // each one to ScheduledExecutorService.
        switch (type){
            case 24:
            {
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            }
            case 25:
            {
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            }
            case 26:
            {
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            }
            case 27:
            {
                LazyValue executorLazy = ExecutorsRegistrar.a;
                // Type 27 returns the shared main thread executor, not a new object.
                return MainThreadExecutor.INSTANCE;
            }
            case 28:
            {
                // Type 28 builds the installations object from the same container it is given.
                return FirebaseInstallationsRegistrar.newInstallations(container);
            }
            default:
            {
                // Any other type, including negative values and values outside 24 to 28, collects
                // every VersionEntry the container holds and pairs the set with the shared
                // registry.
                Set locatedInstances = container.getAll(VersionEntry.class);
                VersionRegistry instance = VersionRegistry.instance;
                // Double-checked locking: the first read skips the lock once the registry exists,
                // and the second read inside the lock stops two threads that both saw null from
                // each creating one, so this code creates at most one registry.
                if (instance == null) {
                    synchronized (VersionRegistry.class) {
                        instance = VersionRegistry.instance;
                        if (instance == null) {
                            instance = new VersionRegistry(0);
                            VersionRegistry.instance = instance;
                        }
                    }
                }
                return new UserAgentPublisher(locatedInstances, instance);
            }
        }
    }

    @Override
    public void onComplete(Task task){
        // The task and its result are not read; nothing is stored or logged.
        int i = BBVActivity.DEFAULT_CODE;
    }

    @Override
    public void onConsentFormLoadFailure(ConsentError error){
        // The consent error is not read, so a form load failure leaves no trace here.
        int i = BBVActivity.DEFAULT_CODE;
    }

    @Override
    public void onConsentInfoUpdateFailure(ConsentError error){
        // Same as the form load failure: the update error is ignored.
        int i = BBVActivity.DEFAULT_CODE;
    }

    public void populateCaches(BillingResponse result, QueryResult response) {
        switch (type){
            // Type 5 and the default branch run the same steps: a nonzero code returns at once,
            // and otherwise each product is stored by id in subscriptionProducts, with its group
            // entries gathered into a fresh list in entriesById.
            case 5: {
                int i = BBVActivity.DEFAULT_CODE;
                boolean isSuccess = result.code == 0;
                if (!isSuccess) { return;}
                List<ProductInfo> data = (List<ProductInfo>) response.items;
                for (ProductInfo server : data) {
                    // Null products and products without groups are skipped, so they add nothing
                    // to either map, and any earlier entry for that id stays.
                    if (server == null) continue;
                    String serverId = server.id;
                    ArrayList<OfferInfo> credentials = server.groups;
                    if (credentials == null) continue;

                    AppState.subscriptionProducts.put(serverId, server);
                    // Putting a new empty list replaces any list from an earlier call, so a
                    // product that comes again does not get its entries twice. A later product
                    // with the same id in one result overwrites the earlier one.
                    AppState.entriesById.put(serverId, new ArrayList());

                    // Example: a product with id p and two groups of 2 and 3 entries ends with a
                    // list of 5 entries under p, in group order.
                    int credSize = credentials.size();
                    for (int j = 0; j < credSize; j++) {
                        OfferInfo cred = credentials.get(j);
                        // Each group must have a non-null entries holder whose items is an
                        // ArrayList; a null there throws and stops the loop partway.
                        ArrayList<ItemEntry> list = (ArrayList<ItemEntry>) cred.entries.items;
                        int size = list.size();
                        for (int k = 0; k < size; k++) {
                            ItemEntry keyValuePair = list.get(k);
                            // Every entry of every group joins the list under the owning server's id.
                            ((List) AppState.entriesById.get(serverId)).add(keyValuePair);
                        }
                    }
                }
                return;
            }
            default: {
                int i = BBVActivity.DEFAULT_CODE;
                boolean isSuccess = result.code == 0;
                if (!isSuccess) { return;}
                List<ProductInfo> data = (List<ProductInfo>) response.items;
                // Same walk as type 5: skip null products and products without groups, then
                // rebuild the entry list for each id.
                for (ProductInfo server : data) {
                    if (server == null) continue;
                    String serverId = server.id;
                    ArrayList<OfferInfo> credentials = server.groups;
                    if (credentials == null) continue;

                    AppState.subscriptionProducts.put(serverId, server);
                    AppState.entriesById.put(serverId, new ArrayList());

                    int credSize = credentials.size();
                    for (int j = 0; j < credSize; j++) {
                        OfferInfo cred = credentials.get(j);
                        ArrayList<ItemEntry> list = (ArrayList<ItemEntry>) cred.entries.items;
                        int size = list.size();
                        for (int k = 0; k < size; k++) {
                            ItemEntry keyValuePair = list.get(k);
                            ((List) AppState.entriesById.get(serverId)).add(keyValuePair);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        // The same delegation is used for every type.
        return FileUtility.newObjectInputStream(inputStream);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets){
        // Types 4, 7, 12, 13 and 14 replace only the top padding with the top inset and keep the
        // other sides. All other types go to AdActivity. Because the padding is replaced rather
        // than added to, repeated dispatches do not stack: with a top inset of 48 and an earlier
        // padding of 16, the result is 48, not 64.
        switch (type){
            case 4:
                int i = AppsSetingsActivity.DEFAULT_CODE;
                // Only the top edge of the insets for mask 1 is read; left, right and bottom come
                // from the view's current padding.
                Insets insets = windowInsets.getInsets(1);
                view.setPadding(view.getPaddingLeft(), insets.top, view.getPaddingRight(), view.getPaddingBottom());
                // The insets are returned unchanged, so they are not consumed here.
                return windowInsets;
            case 7:
                 i = BBVActivity.DEFAULT_CODE;
                 insets = windowInsets.getInsets(1);
                view.setPadding(view.getPaddingLeft(), insets.top, view.getPaddingRight(), view.getPaddingBottom());
                return windowInsets;
            case 12:
                 i = ServersActivity.DEFAULT_CODE;
                 insets = windowInsets.getInsets(1);
                view.setPadding(view.getPaddingLeft(), insets.top, view.getPaddingRight(), view.getPaddingBottom());
                return windowInsets;
            case 13:
                 i = SettingsActivity.DEFAULT_CODE;
                 insets = windowInsets.getInsets(1);
                view.setPadding(view.getPaddingLeft(), insets.top, view.getPaddingRight(), view.getPaddingBottom());
                return windowInsets;
            case 14:
                 i = SubscriptionActivity.DEFAULT_CODE;
                 insets = windowInsets.getInsets(1);
                view.setPadding(view.getPaddingLeft(), insets.top, view.getPaddingRight(), view.getPaddingBottom());
                return windowInsets;
        }
        // For every other type, AdActivity decides both the padding and the value returned.
        return AdActivity.applyWindowInsets(view, windowInsets);
    }

    @Override
    public Object get() {
        // Throws for every type, so this object cannot serve as a provider of instances.
        throw new IllegalStateException();
    }

}
