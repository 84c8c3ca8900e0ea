/*
 * Reads the two rashi names and the two pada-suffixed nakshatra labels from the intent extras and
 * turns them into indexes into HoroDatabaseHelper's arrays. It then scores the eight kootas in
 * doubled points. Per-rashi and per-nakshatra strings give each sign a kind as one hex digit, and
 * the square points tables are read with the bride's kind as row and the groom's kind as column.
 * The scores are listed one per line, with their total, in a single TextView that becomes the
 * whole content view.
 */
package com.solrito.kundlimatcher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Match results: the Ashtakoota (Guna Milan) points of the bride (vadhu) and groom (vara) chosen
 * in HoroMatchActivity. Points are kept doubled, so half points stay whole.
 */
public class HoroResultsActivity extends Activity {

	// by rashi: varna rank (Brahmin 3 .. Shudra 0), vashya group, lord (Sun Moon Mars Mercury
	// Jupiter Venus Saturn)
	private static final String VARNA = "210321032103";
	private static final String VASHYA = "001231141012";
	private static final String LORD = "253103522664";
	// by nakshatra: yoni (Horse .. Lion, hex digits), gana (Deva Manushya Rakshasa), and nadi
	// (Adi Madhya Antya) repeating every six from Ashwini
	private static final String YONI = "0123345256678989aa4bcbd0d71";
	private static final String GANA = "012101002211020202211022110";
	private static final String NADI = "012210";

	// doubled points, by bride's row and groom's column
	private static final String[] VASHYA_POINTS = { "42212", "24102", "21422", "10240", "22204" };
	private static final String[] YONI_POINTS = { "84464442026642", "48664444624640",
			"46842426624062", "66484222244404", "44248424420422", "44424804426642",
			"44222084444424", "24624448606442", "06624446824442", "22242240282242",
			"64440646428442", "66044644424864", "44602424444684", "20242242222448" };
	private static final String[] MAITRI_POINTS = { "aaa8a00", "aa82811", "a8a1a61", "821a1a8",
			"a8a1a16", "016a1aa", "01186aa" };
	private static final String[] GANA_POINTS = { "ca2", "cc0", "20c" };
	// doubled bhakoot points by the count from the bride's rashi to the groom's, less one
	private static final String BHAKOOT = "e0ee00e00ee0";

	private static final String[] KOOTAS = { "Varna", "Vashya", "Tara", "Yoni", "Graha Maitri",
			"Gana", "Bhakoot", "Nadi" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		// The names must match the arrays exactly: indexOf gives -1 for anything else, and the
		// charAt lookups below then throw.
		int br = rashi(extras.getString("vadhu_rashi"));
		int gr = rashi(extras.getString("vara_rashi"));
		int bn = nakshatra(extras.getString("vadhu_nakshatra"));
		int gn = nakshatra(extras.getString("vara_nakshatra"));

		// Every entry is doubled, so the sum is at most 72, shown as 36. Varna compares digit
		// characters, whose order matches the ranks. Bhakoot adds 12 so that a groom rashi before
		// the bride's still gives an index from 0 to 11. Nadi compares the places of bn and gn
		// within the repeating six.
		int[] points = {
				VARNA.charAt(gr) >= VARNA.charAt(br) ? 2 : 0,
				point(VASHYA_POINTS, VASHYA, br, gr),
				tara(bn, gn) + tara(gn, bn),
				point(YONI_POINTS, YONI, bn, gn),
				point(MAITRI_POINTS, LORD, br, gr),
				point(GANA_POINTS, GANA, bn, gn),
				Character.digit(BHAKOOT.charAt((gr - br + 12) % 12), 16),
				NADI.charAt(bn % 6) == NADI.charAt(gn % 6) ? 0 : 16 };

		StringBuilder text = new StringBuilder();
		int total = 0;
		for (int i = 0; i < KOOTAS.length; i++) {
			text.append(KOOTAS[i]).append(": ").append(shown(points[i])).append('\n');
			total += points[i];
		}
		text.append("Total: ").append(shown(total)).append(" / 36");

		TextView result = new TextView(this);
		result.setText(text);
		setContentView(result);
	}

	private static int rashi(String name) {
		return Arrays.asList(HoroDatabaseHelper.RASHIS).indexOf(name);
	}

	// the nakshatra is the text before its pada suffix " ( Pada/Charana n ) "
	private static int nakshatra(String label) {
		// The label must contain " ("; without it indexOf gives -1 and substring throws.
		return Arrays.asList(HoroDatabaseHelper.NAKSHATRAS).indexOf(
				label.substring(0, label.indexOf(" (")));
	}

	// the doubled points of the two kinds that the bride's and the groom's index have in kinds
	private static int point(String[] table, String kinds, int bride, int groom) {
		// kinds turns each index into a hex kind. The row of the bride's kind, at the column of
		// the groom's kind, holds the doubled points as a hex digit, 'a' for 10 and 'c' for 12.
		return Character.digit(table[Character.digit(kinds.charAt(bride), 16)]
				.charAt(Character.digit(kinds.charAt(groom), 16)), 16);
	}

	// count from one nakshatra to the other, both counted: remainders 3, 5 and 7 are bad
	private static int tara(int from, int to) {
		// Adding 27 keeps the difference non-negative, and adding 1 counts both ends. From
		// Shravana (21) to Ardra (5) this gives (11+1)%9 = 3, which scores 0.
		int rest = ((to - from + 27) % 27 + 1) % 9;
		return rest == 3 || rest == 5 || rest == 7 ? 0 : 3;
	}

	private static String shown(int doubled) {
		// Odd doubled values show a half: 47 gives "23.5" and 46 gives "23".
		return doubled % 2 == 0 ? String.valueOf(doubled / 2) : String.valueOf(doubled / 2.0);
	}
}
