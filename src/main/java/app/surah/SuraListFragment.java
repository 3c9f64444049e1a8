/*
 * Builds the sura list screen. It inflates the layout, gives the fast-scroll list a vertical
 * layout manager and attaches ViewerClickSupport with a host that holds this fragment. It then
 * sets a FastScrollSuraAdapter over a table that is rebuilt on every onCreateView. The table has
 * 115 rows: one per sura in order, then one for the khatm dua. For every row except the last, a
 * position plus one is the sura number.
 */
package app.surah;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrevio.hafeziquran.R;
import com.elrevio.hafeziquran.fastscroll.FastScrollRecyclerView;

import java.util.ArrayList;

import app.adapter.FastScrollSuraAdapter;
import app.clicksupport.ViewerClickSupport;
import model.SuraItem;

/**
 * The sura list tab: the 114 suras and the khatm dua row in a fast-scroll list. A row tap opens the
 * viewer at the sura's first page through ViewerClickSupport.
 */
public class SuraListFragment extends n_2 {
    /**
     * Null until onCreateView runs.
     */
    public FastScrollRecyclerView recyclerView;

    /** The click host that ViewerClickSupport needs: it carries the fragment that starts the viewer. */
    public static final class ItemClickHost implements ViewerClickSupport.ClickHost {
        public final SuraListFragment fragment;

        public ItemClickHost(SuraListFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sura_list, container, false);
        recyclerView = view.findViewById(R.id.sura_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The host is set before the adapter, so every row attached afterwards gets the click.
        new ViewerClickSupport(recyclerView).host = new ItemClickHost(this);
        // The table is rebuilt each time the view is created, for example when the fragment comes
        // back from the back stack.
        recyclerView.setAdapter(new FastScrollSuraAdapter(requireActivity(), suras()));
        return view;
    }

    /**
     * Returns a new mutable list on each call, so the adapter never shares it with another screen.
     * Each row's five arguments are, in order: the number shown, the Bengali name, the ayah count
     * and place of revelation in Bengali, a marker that is either empty or সেজদা, and the Arabic
     * name.
     */
    private static ArrayList<SuraItem> suras() {
        ArrayList<SuraItem> items = new ArrayList<>();
        // Position 0 holds sura 1. The first field uses ASCII digits, while the count inside the
        // third field uses Bengali digits; keep both styles when editing a row.
        items.add(new SuraItem("1", "আল-ফাতিহা", "আয়াত ৭, মাক্কী", "", "الفاتحة"));
        items.add(new SuraItem("2", "আল-বাকারা", "আয়াত ২৮৬, মাদানী", "", "البقرة"));
        items.add(new SuraItem("3", "আলে-ইমরান", "আয়াত ২০০, মাদানী", "", "آل عمران"));
        items.add(new SuraItem("4", "আন-নিসা", "আয়াত ১৭৬, মাদানী", "", "النساء"));
        items.add(new SuraItem("5", "আল-মায়িদা", "আয়াত ১২০, মাদানী", "", "المائدة"));
        items.add(new SuraItem("6", "আল-আনআম", "আয়াত ১৬৫, মাক্কী", "", "الأنعام"));
        // The first row whose fourth field is set. The marked suras are 7, 13, 16, 17, 19, 22, 25,
        // 27, 32, 38, 41, 53, 84 and 96, fourteen in all.
        items.add(new SuraItem("7", "আল-আরাফ", "আয়াত ২০৬, মাক্কী", "সেজদা", "الأعراف"));
        items.add(new SuraItem("8", "আল-আনফাল", "আয়াত ৭৫, মাদানী", "", "الأنفال"));
        items.add(new SuraItem("9", "আত-তাওবা", "আয়াত ১২৯, মাদানী", "", "التوبة"));
        // Two-digit numbers start here. The first field is text, so sorting these rows by it as
        // strings would put "10" before "2"; the list relies on insertion order instead.
        items.add(new SuraItem("10", "ইউনুস", "আয়াত ১০৯, মাক্কী", "", "يونس"));
        items.add(new SuraItem("11", "হূদ", "আয়াত ১২৩, মাক্কী", "", "هود"));
        items.add(new SuraItem("12", "ইউসুফ", "আয়াত ১১১, মাক্কী", "", "يوسف"));
        // Together with sura 22, one of only two rows that are both মাদানী and marked সেজদা.
        items.add(new SuraItem("13", "আর-রাদ", "আয়াত ৪৩, মাদানী", "সেজদা", "الرعد"));
        items.add(new SuraItem("14", "ইবরাহীম", "আয়াত ৫২, মাক্কী", "", "إبراهيم"));
        items.add(new SuraItem("15", "আল-হিজর", "আয়াত ৯৯, মাক্কী", "", "الحجر"));
        items.add(new SuraItem("16", "আন-নাহল", "আয়াত ১২৮, মাক্কী", "সেজদা", "النحل"));
        items.add(new SuraItem("17", "আল-ইসরা", "আয়াত ১১১, মাক্কী", "সেজদা", "الإسراء"));
        items.add(new SuraItem("18", "আল-কাহফ", "আয়াত ১১০, মাক্কী", "", "الكهف"));
        items.add(new SuraItem("19", "মারইয়াম", "আয়াত ৯৮, মাক্কী", "সেজদা", "مريم"));
        items.add(new SuraItem("20", "ত্বা-হা", "আয়াত ১৩৫, মাক্কী", "", "طه"));
        items.add(new SuraItem("21", "আল-আম্বিয়া", "আয়াত ১১২, মাক্কী", "", "الأنبياء"));
        items.add(new SuraItem("22", "আল-হাজ্জ", "আয়াত ৭৮, মাদানী", "সেজদা", "الحج"));
        items.add(new SuraItem("23", "আল-মুমিনূন", "আয়াত ১১৮, মাক্কী", "", "المؤمنون"));
        items.add(new SuraItem("24", "আন-নূর", "আয়াত ৬৪, মাদানী", "", "النور"));
        items.add(new SuraItem("25", "আল-ফুরকান", "আয়াত ৭৭, মাক্কী", "সেজদা", "الفرقان"));
        items.add(new SuraItem("26", "আশ-শুআরা", "আয়াত ২২৭, মাক্কী", "", "الشعراء"));
        items.add(new SuraItem("27", "আন-নামল", "আয়াত ৯৩, মাক্কী", "সেজদা", "النمل"));
        items.add(new SuraItem("28", "আল-কাসাস", "আয়াত ৮৮, মাক্কী", "", "القصص"));
        items.add(new SuraItem("29", "আল-আনকাবূত", "আয়াত ৬৯, মাক্কী", "", "العنكبوت"));
        items.add(new SuraItem("30", "আর-রূম", "আয়াত ৬০, মাক্কী", "", "الروم"));
        items.add(new SuraItem("31", "লুকমান", "আয়াত ৩৪, মাক্কী", "", "لقمان"));
        items.add(new SuraItem("32", "আস-সাজদা", "আয়াত ৩০, মাক্কী", "সেজদা", "السجدة"));
        items.add(new SuraItem("33", "আল-আহযাব", "আয়াত ৭৩, মাদানী", "", "الأحزاب"));
        items.add(new SuraItem("34", "সাবা", "আয়াত ৫৪, মাক্কী", "", "سبأ"));
        items.add(new SuraItem("35", "ফাতির", "আয়াত ৪৫, মাক্কী", "", "فاطر"));
        items.add(new SuraItem("36", "ইয়াসীন", "আয়াত ৮৩, মাক্কী", "", "يس"));
        items.add(new SuraItem("37", "আস-সাফফাত", "আয়াত ১৮২, মাক্কী", "", "الصافات"));
        // The Arabic name is a single letter here, as it is for sura 50. The last field ranges
        // from one letter up to several words, as in the final row.
        items.add(new SuraItem("38", "সোয়াদ", "আয়াত ৮৮, মাক্কী", "সেজদা", "ص"));
        items.add(new SuraItem("39", "আয-যুমার", "আয়াত ৭৫, মাক্কী", "", "الزمر"));
        items.add(new SuraItem("40", "গাফির", "আয়াত ৮৫, মাক্কী", "", "غافر"));
        items.add(new SuraItem("41", "ফুসসিলাত", "আয়াত ৫৪, মাক্কী", "সেজদা", "فصلت"));
        items.add(new SuraItem("42", "আশ-শূরা", "আয়াত ৫৩, মাক্কী", "", "الشورى"));
        items.add(new SuraItem("43", "আয-যুখরুফ", "আয়াত ৮৯, মাক্কী", "", "الزخرف"));
        items.add(new SuraItem("44", "আদ-দুখান", "আয়াত ৫৯, মাক্কী", "", "الدخان"));
        items.add(new SuraItem("45", "আল-জাসিয়া", "আয়াত ৩৭, মাক্কী", "", "الجاثية"));
        items.add(new SuraItem("46", "আল-আহকাফ", "আয়াত ৩৫, মাক্কী", "", "الأحقاف"));
        items.add(new SuraItem("47", "মুহাম্মাদ", "আয়াত ৩৮, মাদানী", "", "محمد"));
        items.add(new SuraItem("48", "আল-ফাতহ", "আয়াত ২৯, মাদানী", "", "الفتح"));
        items.add(new SuraItem("49", "আল-হুজুরাত", "আয়াত ১৮, মাদানী", "", "الحجرات"));
        items.add(new SuraItem("50", "ক্বাফ", "আয়াত ৪৫, মাক্কী", "", "ق"));
        items.add(new SuraItem("51", "আয-যারিয়াত", "আয়াত ৬০, মাক্কী", "", "الذاريات"));
        items.add(new SuraItem("52", "আত-তূর", "আয়াত ৪৯, মাক্কী", "", "الطور"));
        items.add(new SuraItem("53", "আন-নাজম", "আয়াত ৬২, মাক্কী", "সেজদা", "النجم"));
        items.add(new SuraItem("54", "আল-কামার", "আয়াত ৫৫, মাক্কী", "", "القمر"));
        // Marked মাদানী while its neighbours are মাক্কী. The place is set row by row and cannot be
        // derived from a number range.
        items.add(new SuraItem("55", "আর-রাহমান", "আয়াত ৭৮, মাদানী", "", "الرحمن"));
        items.add(new SuraItem("56", "আল-ওয়াকিআ", "আয়াত ৯৬, মাক্কী", "", "الواقعة"));
        items.add(new SuraItem("57", "আল-হাদীদ", "আয়াত ২৯, মাদানী", "", "الحديد"));
        items.add(new SuraItem("58", "আল-মুজাদালা", "আয়াত ২২, মাদানী", "", "المجادلة"));
        items.add(new SuraItem("59", "আল-হাশর", "আয়াত ২৪, মাদানী", "", "الحشر"));
        items.add(new SuraItem("60", "আল-মুমতাহিনা", "আয়াত ১৩, মাদানী", "", "الممتحنة"));
        items.add(new SuraItem("61", "আস-সাফ", "আয়াত ১৪, মাদানী", "", "الصف"));
        items.add(new SuraItem("62", "আল-জুমুআ", "আয়াত ১১, মাদানী", "", "الجمعة"));
        items.add(new SuraItem("63", "আল-মুনাফিকূন", "আয়াত ১১, মাদানী", "", "المنافقون"));
        items.add(new SuraItem("64", "আত-তাগাবুন", "আয়াত ১৮, মাদানী", "", "التغابن"));
        items.add(new SuraItem("65", "আত-তালাক", "আয়াত ১২, মাদানী", "", "الطلاق"));
        items.add(new SuraItem("66", "আত-তাহরীম", "আয়াত ১২, মাদানী", "", "التحريم"));
        items.add(new SuraItem("67", "আল-মুলক", "আয়াত ৩০, মাক্কী", "", "الملك"));
        items.add(new SuraItem("68", "আল-কলম", "আয়াত ৫২, মাক্কী", "", "القلم"));
        items.add(new SuraItem("69", "আল-হাক্কাহ", "আয়াত ৫২, মাক্কী", "", "الحاقة"));
        items.add(new SuraItem("70", "আল-মাআরিজ", "আয়াত ৪৪, মাক্কী", "", "المعارج"));
        items.add(new SuraItem("71", "নূহ", "আয়াত ২৮, মাক্কী", "", "نوح"));
        items.add(new SuraItem("72", "আল-জিন", "আয়াত ২৮, মাক্কী", "", "الجن"));
        items.add(new SuraItem("73", "আল-মুযযাম্মিল", "আয়াত ২০, মাক্কী", "", "المزمل"));
        items.add(new SuraItem("74", "আল-মুদ্দাসসির", "আয়াত ৫৬, মাক্কী", "", "المدثر"));
        items.add(new SuraItem("75", "আল-কিয়ামাহ", "আয়াত ৪০, মাক্কী", "", "القيامة"));
        items.add(new SuraItem("76", "আল-ইনসান", "আয়াত ৩১, মাদানী", "", "الإنسان"));
        items.add(new SuraItem("77", "আল-মুরসালাত", "আয়াত ৫০, মাক্কী", "", "المرسلات"));
        items.add(new SuraItem("78", "আন-নাবা", "আয়াত ৪০, মাক্কী", "", "النبأ"));
        items.add(new SuraItem("79", "আন-নাযিআত", "আয়াত ৪৬, মাক্কী", "", "النازعات"));
        items.add(new SuraItem("80", "আবাসা", "আয়াত ৪২, মাক্কী", "", "عبس"));
        items.add(new SuraItem("81", "আত-তাকভীর", "আয়াত ২৯, মাক্কী", "", "التكوير"));
        items.add(new SuraItem("82", "আল-ইনফিতার", "আয়াত ১৯, মাক্কী", "", "الانفطار"));
        items.add(new SuraItem("83", "আল-মুতাফফিফীন", "আয়াত ৩৬, মাক্কী", "", "المطففين"));
        items.add(new SuraItem("84", "আল-ইনশিকাক", "আয়াত ২৫, মাক্কী", "সেজদা", "الانشقاق"));
        items.add(new SuraItem("85", "আল-বুরূজ", "আয়াত ২২, মাক্কী", "", "البروج"));
        items.add(new SuraItem("86", "আত-তারিক", "আয়াত ১৭, মাক্কী", "", "الطارق"));
        items.add(new SuraItem("87", "আল-আলা", "আয়াত ১৯, মাক্কী", "", "الأعلى"));
        items.add(new SuraItem("88", "আল-গাশিয়াহ", "আয়াত ২৬, মাক্কী", "", "الغاشية"));
        items.add(new SuraItem("89", "আল-ফাজর", "আয়াত ৩০, মাক্কী", "", "الفجر"));
        items.add(new SuraItem("90", "আল-বালাদ", "আয়াত ২০, মাক্কী", "", "البلد"));
        items.add(new SuraItem("91", "আশ-শামস", "আয়াত ১৫, মাক্কী", "", "الشمس"));
        items.add(new SuraItem("92", "আল-লাইল", "আয়াত ২১, মাক্কী", "", "الليل"));
        items.add(new SuraItem("93", "আদ-দুহা", "আয়াত ১১, মাক্কী", "", "الضحى"));
        items.add(new SuraItem("94", "আশ-শারহ", "আয়াত ৮, মাক্কী", "", "الشرح"));
        items.add(new SuraItem("95", "আত-তীন", "আয়াত ৮, মাক্কী", "", "التين"));
        items.add(new SuraItem("96", "আল-আলাক", "আয়াত ১৯, মাক্কী", "সেজদা", "العلق"));
        items.add(new SuraItem("97", "আল-কদর", "আয়াত ৫, মাক্কী", "", "القدر"));
        items.add(new SuraItem("98", "আল-বাইয়্যিনাহ", "আয়াত ৮, মাদানী", "", "البينة"));
        items.add(new SuraItem("99", "আয-যিলযাল", "আয়াত ৮, মাদানী", "", "الزلزلة"));
        // Three-digit numbers start here. The list stays in sura order, so position 99 holds sura
        // 100.
        items.add(new SuraItem("100", "আল-আদিয়াত", "আয়াত ১১, মাক্কী", "", "العاديات"));
        items.add(new SuraItem("101", "আল-কারিআহ", "আয়াত ১১, মাক্কী", "", "القارعة"));
        items.add(new SuraItem("102", "আত-তাকাসুর", "আয়াত ৮, মাক্কী", "", "التكاثر"));
        items.add(new SuraItem("103", "আল-আসর", "আয়াত ৩, মাক্কী", "", "العصر"));
        items.add(new SuraItem("104", "আল-হুমাযাহ", "আয়াত ৯, মাক্কী", "", "الهمزة"));
        items.add(new SuraItem("105", "আল-ফীল", "আয়াত ৫, মাক্কী", "", "الفيل"));
        items.add(new SuraItem("106", "কুরাইশ", "আয়াত ৪, মাক্কী", "", "قريش"));
        items.add(new SuraItem("107", "আল-মাঊন", "আয়াত ৭, মাক্কী", "", "الماعون"));
        items.add(new SuraItem("108", "আল-কাওসার", "আয়াত ৩, মাক্কী", "", "الكوثر"));
        items.add(new SuraItem("109", "আল-কাফিরূন", "আয়াত ৬, মাক্কী", "", "الكافرون"));
        items.add(new SuraItem("110", "আন-নাসর", "আয়াত ৩, মাদানী", "", "النصر"));
        // The Bengali and Arabic fields here give two different names for the same sura, while
        // most rows transliterate one name.
        items.add(new SuraItem("111", "আল-লাহাব", "আয়াত ৫, মাক্কী", "", "المسد"));
        items.add(new SuraItem("112", "আল-ইখলাস", "আয়াত ৪, মাক্কী", "", "الإخلاص"));
        items.add(new SuraItem("113", "আল-ফালাক", "আয়াত ৫, মাক্কী", "", "الفلق"));
        // The last sura, at position 113.
        items.add(new SuraItem("114", "আন-নাস", "আয়াত ৬, মাক্কী", "", "الناس"));
        // Position 114 is the only row whose first field is not a number; it holds the Bengali
        // letter খ. Its third field is a description rather than an ayah count. Code that parses
        // the first field, or maps a position to a sura, must handle this row separately.
        items.add(new SuraItem("খ", "খতমে কুরআনের দুআ", "কুরআন খতমের দুআ", "", "دعاء ختم القرآن"));
        // 115 rows in all.
        return items;
    }
}
