/*
 * Drives the home tab: once the view exists it sets up two lists, occasions in a vertical list and
 * the library in a two-column grid, and asks HomeFragmentPresenter to fetch both. The presenter
 * answers through the HomeFragmentView callbacks below, which fill the adapters, or hide the
 * shared loader and show error toasts. The public open and toggle methods are handed to the
 * adapters through this fragment. A favorite toggle stores its row positions in fields before the
 * request, so the reply callback can update the right nested item. Each resume re-fetches the
 * unread notifications badge.
 */
package com.selbevex.daraleftaa.ui.home.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.selbevex.daraleftaa.R;
import com.selbevex.daraleftaa.databinding.FragmentHomeBinding;
import com.selbevex.daraleftaa.model.DataManager;
import com.selbevex.daraleftaa.model.data.dto.CategoryDTO;
import com.selbevex.daraleftaa.model.data.dto.MobileFatawaDTO;
import com.selbevex.daraleftaa.model.data.dto.MobileOccasionDTO;
import com.selbevex.daraleftaa.model.data.dto.geniric.ListModel;
import com.selbevex.daraleftaa.model.data.dto.geniric.ObjectModel;
import com.selbevex.daraleftaa.ui.addFatwa.view.AddFatwaActivity;
import com.selbevex.daraleftaa.ui.base.view.BaseActivity;
import com.selbevex.daraleftaa.ui.fatwaCategoryDetails.view.FatwaCategoryDetailsActivity;
import com.selbevex.daraleftaa.ui.fatwaDetails.view.FatwaDetailsActivity;
import com.selbevex.daraleftaa.ui.home.adapter.LibraryAdapter;
import com.selbevex.daraleftaa.ui.home.adapter.OccassionsAdapter;
import com.selbevex.daraleftaa.ui.home.adapter.OccassionsFatwaAdapter;
import com.selbevex.daraleftaa.ui.home.presenter.HomeFragmentPresenter;
import com.selbevex.daraleftaa.ui.myAccount.view.MyAccountActivity;
import com.selbevex.daraleftaa.ui.notifications.view.NotificationsActivity;
import com.selbevex.daraleftaa.ui.occasionDetails.view.OccassionDetailsActivity;
import com.selbevex.daraleftaa.ui.searchResult.view.SearchResultActivity;
import com.selbevex.daraleftaa.utils.AppUtils;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements HomeFragmentView {
    /**
     * Built with this fragment as its view, so every presenter reply arrives at the callback
     * methods of this class.
     */
    HomeFragmentPresenter presenter = new HomeFragmentPresenter(this);
    private OccassionsAdapter occasionsAdapter;
    private LibraryAdapter libraryAdapter;
    private FragmentHomeBinding binding;
    /**
     * Read once in initUI and reused by every occasions and library fetch, including swipe
     * refreshes, until the view is set up again.
     */
    private int langID;
    /**
     * State of the latest favorite request, written by toggleFavorit and read by
     * onFavoriteAndUnfavoriteFatwa; a second toggle before the first reply replaces these values,
     * and the reply then updates the second item.
     */
    private long currentFatwaId;
    private int currentPosition;
    private int currentparentPosition;
    private boolean currentIsAddToFavorite;


    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty argument bundle, so getArguments returns a bundle rather than null.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager adds the returned root itself,
        // while the container still supplies layout parameters.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup waits until this point because initUI reads and wires views through binding.
        initUI();
    }

    private void initUI() {
        try {
            langID = DataManager.getInstance().getSelectedLangID();

            binding.occasionsRC.setItemAnimator(null);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false);
            binding.occasionsRC.setLayoutManager(mLayoutManager);
            // Both adapters start with empty lists; rows arrive later through addToList in the
            // result callbacks.
            occasionsAdapter = new OccassionsAdapter(new ArrayList<>(), this);
            binding.occasionsRC.setAdapter(occasionsAdapter);

            binding.libraryRC.setItemAnimator(null);
            GridLayoutManager gmanager = new GridLayoutManager(getContext(), 2);
            binding.libraryRC.setLayoutManager(gmanager);

            libraryAdapter = new LibraryAdapter(new ArrayList<>(), this);
            binding.libraryRC.setAdapter(libraryAdapter);

            binding.tvDate.setText(AppUtils.getTodayHijiriDate());
            binding.btnInbox.setOnClickListener(v -> {


                startActivity(new Intent(getContext(), NotificationsActivity.class));
            });
            binding.btnProfile.setOnClickListener(v -> {
                // Guests get the host activity's login dialog instead of the account screen; the
                // cast requires the host to be a HomeActivity. The request button below follows
                // the same rule.
                if (DataManager.getInstance().getCashedUserData().isGuest()) {
                    HomeActivity mHomeActivity = (HomeActivity) getActivity();
                    mHomeActivity.showLoginDialog(mHomeActivity, null);
                } else {
                    startActivity(new Intent(getContext(), MyAccountActivity.class));
                }
            });
            binding.btnRequest.setOnClickListener(v -> {
                if (DataManager.getInstance().getCashedUserData().isGuest()) {
                    HomeActivity mHomeActivity = (HomeActivity) getActivity();
                    mHomeActivity.showLoginDialog(mHomeActivity, null);
                } else {
                    startActivity(new Intent(getContext(), AddFatwaActivity.class));
                }
            });
            // Only the keyboard's search action triggers a search; returning true consumes it, and
            // false leaves other editor actions to default handling.
            binding.etSearchFatwa.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            });
            binding.btnSearch.setOnClickListener(v -> {
                performSearch();
            });
            // The lists are emptied before refetching because the result callbacks only append
            // through addToList and never clear. The swipe spinner is stopped at once rather than
            // when the results come back.
            binding.swipeContainer.setOnRefreshListener(() -> {
                occasionsAdapter.clear();
                libraryAdapter.clear();
                binding.swipeContainer.setRefreshing(false);
                getAllOccasions();
                getLibrary();
            });

            binding.swipeContainer.setBackgroundColor(Color.TRANSPARENT);
            binding.swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light, android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            // Both requests start together; each result callback fills only its own adapter, so
            // they may finish in either order.
            getAllOccasions();
            getLibrary();
        } catch (Exception e) {

        }
    }

    private void performSearch() {
        // Blank or whitespace-only input shows a toast and stops; otherwise the untrimmed text is
        // sent, so " prayer " keeps its spaces.
        if (binding.etSearchFatwa.getText().toString().trim().isEmpty()) {
            AppUtils.makeToast(getContext(), getString(R.string.enter_search_keyword), FancyToast.ERROR);
            return;
        }
        // The search screen gets the keyword together with a CategoryId of 0.
        Intent intent = new Intent(getContext(), SearchResultActivity.class);
        intent.putExtra("keyWord", binding.etSearchFatwa.getText().toString());
        intent.putExtra("CategoryId", 0);
        startActivity(intent);
    }

    private void getLibrary() {
        try {
            // An exception thrown while starting the request only hides the loader; no toast is
            // shown.
            presenter.getLibrary(0, langID);
        } catch (Exception e) {
            onDismissLoader();
        }
    }

    private void getAllOccasions() {
        try {
            presenter.getAllOccasions(langID);
        } catch (Exception e) {
            onDismissLoader();
        }
    }

    /**
     * Every presenter callback hides the shared loader; timeouts and errors also show a toast,
     * with errCode mapped to text by AppUtils.getMessage.
     */
    @Override
    public void onFinished() {
        AppUtils.HideLoader();
    }

    @Override
    public void onDismissLoader() {
        AppUtils.HideLoader();
    }

    @Override
    public void onShowLoader() {
        AppUtils.ShowLoader(getContext(), getString(R.string.loading));
    }

    @Override
    public void onTimeOut() {
        AppUtils.HideLoader();
        AppUtils.makeToast(getContext(), getString(R.string.try_again_time_out), FancyToast.ERROR);
    }

    @Override
    public void onError(int errCode) {
        AppUtils.HideLoader();
        AppUtils.makeToast(getContext(), AppUtils.getMessage(errCode, getContext()), FancyToast.ERROR);
    }

    /**
     * errCode is not read; the host activity, cast to BaseActivity, handles the ended session.
     */
    @Override
    public void onTokenEnded(int errCode) {
        AppUtils.handleNoAuth(((BaseActivity) getActivity()));
    }

    @Override
    public void onOccasionsResult(ListModel<MobileOccasionDTO> model) {
        try {

            // A null or empty list is skipped and the current rows stay; the loader is hidden
            // either way, after the try block. The library callback below does the same.
            if (model.getModel() != null && model.getModel().size() > 0) {
                occasionsAdapter.addToList(model.getModel());
            }
        } catch (Exception e) {
            AppUtils.makeToast(getContext(), getString(R.string.try_again), FancyToast.ERROR);
        }
        AppUtils.HideLoader();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the badge is fetched again each time the
        // tab comes back into view.
        presenter.getNotificationsCount();
    }

    @Override
    public void onLibraryResult(ListModel<CategoryDTO> model) {
        try {

            if (model.getModel() != null && model.getModel().size() > 0) {
                libraryAdapter.addToList(model.getModel());
            }
        } catch (Exception e) {
            AppUtils.makeToast(getContext(), getString(R.string.try_again), FancyToast.ERROR);
        }
        AppUtils.HideLoader();
    }

    @Override
    public void onFavoriteAndUnfavoriteFatwa(ObjectModel<Boolean> model) {
        try {
            onDismissLoader();
            // A true reply means the change was applied. The nested fatawaRC adapter inside the
            // occasion row at currentparentPosition is then told to update the fatwa at
            // currentPosition. For a row not currently bound, the holder lookup returns null and
            // the exception ends in the same retry toast as a false reply.
            if (model.getModel().booleanValue()) {
                OccassionsAdapter.OccassionsViewHolder holder = (OccassionsAdapter.OccassionsViewHolder)
                        binding.occasionsRC.findViewHolderForAdapterPosition(currentparentPosition);
                ((OccassionsFatwaAdapter) holder.binding.fatawaRC.getAdapter())
                        .updateFavoritFatwa(currentFatwaId, currentIsAddToFavorite, currentPosition);
            } else {
                AppUtils.makeToast(getContext(), getString(R.string.try_again), FancyToast.ERROR);
            }
        } catch (Exception e) {
            AppUtils.makeToast(getContext(), getString(R.string.try_again), FancyToast.ERROR);
        }

    }

    @Override
    public void onNotificationsCount(ObjectModel<NotificationsCountDTO> model) {
        try {
            // Unread equals all minus seen: 120 and 10 give 110, shown as "+99"; 5 and 2 give 3,
            // shown as "3"; zero or a negative result hides the badge.
            int count = (model.getModel().getAllNotificationsCount() - model.getModel().getSeenNotificationsCount());
            if (count > 0 && count <= 99) {
                binding.notificationsCount.setText("" + (count));
                binding.notificationsCount.setVisibility(View.VISIBLE);
            } else if (count > 99) {
                binding.notificationsCount.setText("+99");
                binding.notificationsCount.setVisibility(View.VISIBLE);
            } else {
                binding.notificationsCount.setText("0");
                binding.notificationsCount.setVisibility(View.GONE);

            }

        } catch (Exception e) {
            binding.notificationsCount.setText("0");
            binding.notificationsCount.setVisibility(View.GONE);
        }
    }

    /**
     * The category travels as Gson JSON under the key "category", so the receiving screen has to
     * parse the same shape.
     */
    public void openCategory(CategoryDTO model) {
        try {
            Intent intent = new Intent(getContext(), FatwaCategoryDetailsActivity.class);
            intent.putExtra("category", new Gson().toJson(model));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    public void openOccassionDetails(long ID, String name) {
        try {
            Intent intent = new Intent(getContext(), OccassionDetailsActivity.class);
            intent.putExtra("occasion_id", ID);
            intent.putExtra("occasion_name", name);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Guests are stopped before any state is stored or any request is sent. parentPosition is the
     * occasion row and position is the fatwa inside that row's nested list.
     */
    public void toggleFavorit(long fatwaId, long langId, int position, boolean isAddToFavorite, int parentPosition) {
        try {
            if (DataManager.getInstance().getCashedUserData().isGuest()) {
                HomeActivity mHomeActivity = (HomeActivity) getActivity();
                mHomeActivity.showLoginDialog(mHomeActivity, null);
                return;
            }
            // Saved before the request starts, because the reply callback carries only a Boolean
            // and needs these values to find the item.
            currentFatwaId = fatwaId;
            currentPosition = position;
            currentIsAddToFavorite = isAddToFavorite;
            currentparentPosition = parentPosition;
            presenter.toggleFavorit(fatwaId, langId, isAddToFavorite);
        } catch (Exception e) {
            onDismissLoader();
        }
    }

    public void openFatwaDetails(MobileFatawaDTO model) {
        try {
            Intent intent = new Intent(getContext(), FatwaDetailsActivity.class);
            // Only the fatwa's ID is passed, under the key fatwa_id.
            intent.putExtra("fatwa_id", model.getID());
            startActivity(intent);
        } catch (Exception e) {
        }
    }
}
