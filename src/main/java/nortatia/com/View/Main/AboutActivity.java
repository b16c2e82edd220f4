/*
 * Shows the About screen. It builds one sentence from two string resources with the verse between
 * them and colours only the verse. The back arrow and the archive link are hidden, and the
 * underline flag is added to the title and header. Both onCreate and getLayoutResourceId set the
 * default locale to English. Of the IsplashView callbacks, only setSyncUpdated has a body: it
 * shows a completion toast.
 */
package nortatia.com.View.Main;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import nortatia.com.Model.FatwaBean;
import nortatia.com.Model.FatwaCategoryBean;
import nortatia.com.Presenter.utils.Constants;
import nortatia.com.R;
import nortatia.com.View.IsplashView;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Locale;

@SuppressWarnings("unused")
public class AboutActivity extends DarEftaaActivity implements IsplashView {

	private TextView aboutTxt;
	private TextView AboutSubTitle;
	private TextView thirdtAboutTxt;
	private TextView fourthAboutTxt;
	private TextView title;
	private TextView header;
	private TextView archive;
	private TextView ayaTxt;
	private ImageView back;
	/**
	 * The verse includes its own braces, and init finds where it sits in the built sentence with
	 * indexOf.
	 */
	String aya = "{فَاسْأَلُوا أَهْلَ الذِّكْرِ إِنْ كُنْتُمْ لَا تَعْلَمُونَ}";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Locale locale = new Locale("en");
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// Fabric.with sets up Crashlytics crash reporting for this Activity.
		Fabric.with(this, new Crashlytics());
		getApplicationContext().getResources().updateConfiguration(config,
				null);
		init();
	}

	@Override
	public void showCategoryResult(boolean result,
			ArrayList<FatwaCategoryBean> categories) {
	}

	@Override
	public void showAllResult(boolean result, ArrayList<FatwaBean> fatwa) {
	}

	@Override
	public void showoccusionals(ArrayList<FatwaBean> occasList) {
	}

	@Override
	public void getOccusionalFtawa() {
	}

	/**
	 * The toast shows only when the shared Constants instance reports that sync is not in
	 * progress.
	 */
	@Override
	public void setSyncUpdated() {
		Constants c = Constants.getInstance();
		if (!c.isSyncState()) {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.sync_complete),
					Toast.LENGTH_LONG).show();
		}
	}

	private void init() {
		ayaTxt = (TextView) findViewById(R.id.aya_txt);
		header = (TextView) findViewById(R.id.item_header);
		title = (TextView) findViewById(R.id.about_title);
		// The bitwise OR keeps the existing paint flags and adds the underline.
		title.setPaintFlags(title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		header.setPaintFlags(header.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		// aya already holds its own braces, so it goes in as it is.
		String fullaya = getResources().getString(R.string.kaltaala)
				+ aya + getResources().getString(R.string.about_sora_name);

		// Worked example: if kaltaala is 9 characters long, the verse starts at index 9 and the
		// span runs from 9 to 9 + aya.length(), with both braces included.
		SpannableStringBuilder sb = new SpannableStringBuilder(fullaya);

		// Span to color the verse text
		final ForegroundColorSpan fcs = new ForegroundColorSpan(getResources()
				.getColor(R.color.efta2_blue_txt));

		// The span covers aya with its braces, wherever the kaltaala prefix ends.
		sb.setSpan(fcs, fullaya.indexOf(aya), fullaya.indexOf(aya) + aya.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);

		ayaTxt.setText(sb);
		back = (ImageView) findViewById(R.id.arr);
		// INVISIBLE hides the arrow but keeps its space in the layout, unlike GONE.
		back.setVisibility(View.INVISIBLE);
		archive = (TextView) findViewById(R.id.archive_fatwa);
		archive.setVisibility(View.INVISIBLE);
		aboutTxt = (TextView) findViewById(R.id.about_txt);

		// This looks up the same view as title, so setting the underline flag again has no further
		// effect.
		AboutSubTitle = (TextView) findViewById(R.id.about_title);
		AboutSubTitle.setPaintFlags(AboutSubTitle.getPaintFlags()
				| Paint.UNDERLINE_TEXT_FLAG);
		thirdtAboutTxt = (TextView) findViewById(R.id.third_about_txt);
		fourthAboutTxt = (TextView) findViewById(R.id.fourth_about_txt);

	}

	@Override
	protected int getLayoutResourceId() {
		// The default locale is reset to English before the layout id is returned.
		Locale locale = new Locale("en");
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getApplicationContext().getResources().updateConfiguration(config,
				null);
		
	return R.layout.activity_about;
}
}
