/*
 * Supplies a fixed catalogue of 70 gradient presets, each a ColorGradient built from an integer
 * code and a list of two to four colors. The list lives in the static
 * TemplateSource.templateCache. The single instance holds no state of its own, so every caller
 * works on that one shared list. It is filled only when found empty and afterwards returned
 * unchanged, so a preset's position in the list is fixed by the order of the add calls below.
 */
package catalog;

import android.graphics.Color;

import app.media2.ListFactory;
import app.model.ColorGradient;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Supplies the built-in gradient presets. The list lives in TemplateSource.templateCache and is filled at
 * most once while it stays non-empty. Every call returns that same list object, so changes one
 * caller makes to it are seen by later callers.
 */
public final class GradientPresetLoader implements Callable {
   /**
    * Every caller can share this instance because call reads and writes only the static list.
    */
   public static final GradientPresetLoader INSTANCE = new GradientPresetLoader();

   @Override
   public Object call() {
      ArrayList presets = TemplateSource.templateCache;
      // The list is filled only when it is completely empty. If it holds even one element, for
      // example something another caller added, none of the 70 presets are added. If it is
      // cleared, the next call rebuilds all of them.
      if (presets.isEmpty()) {
         // Each entry passes an integer code in the range 0 to 3 and a list of colors.
         // Color.parseColor turns a six-digit hex string into an opaque ARGB int, so "#000000" in
         // the next entry becomes 0xFF000000. A string it cannot parse throws
         // IllegalArgumentException partway through the fill. That leaves the list non-empty and
         // only partly filled, and the check above then keeps later calls from completing it. This
         // entry sits at index 0.
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#F0F0F0"), Color.parseColor("#8E8E8E")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#000000"), Color.parseColor("#434343")})));
         presets.add(new ColorGradient(2, ListFactory.toList(new Integer[]{Color.parseColor("#FF9A9E"), Color.parseColor("#FAD0C4")})));
         // The first argument repeats, since this entry and the one at index 0 both pass 0. It
         // therefore cannot serve as a position or identifier; a preset is identified only by its
         // index, which here is 3.
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#D4FC79"), Color.parseColor("#96E6A1")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#FFD1FF"), Color.parseColor("#FAD0C4")})));
         presets.add(new ColorGradient(3, ListFactory.toList(new Integer[]{Color.parseColor("#FFECD2"), Color.parseColor("#FCB69F")})));
         // This is the first entry with four colors, at index 6; most other entries have two or
         // three. Any code that reads the color list must therefore handle lists of length two,
         // three and four.
         presets.add(new ColorGradient(3, ListFactory.toList(new Integer[]{Color.parseColor("#FF8177"), Color.parseColor("#FF8C7F"), Color.parseColor("#CF556C"), Color.parseColor("#B12A5B")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#5EE7DF"), Color.parseColor("#B490CA")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#E5B2CA"), Color.parseColor("#7028E4")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#FFF35B"), Color.parseColor("#EE9F4D")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#BAC8E0"), Color.parseColor("#6A85B6")})));
         // Insertion order is list order, so this entry is at index 11. Adding, removing or
         // reordering a line here shifts the index of every later preset for any caller that
         // stores an index.
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#FF0844"), Color.parseColor("#FFB199")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#24D292"), Color.parseColor("#D558C8")})));
         presets.add(new ColorGradient(3, ListFactory.toList(new Integer[]{Color.parseColor("#F9D423"), Color.parseColor("#FF4E50")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#FECFEF"), Color.parseColor("#FF989C")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#F7CE68"), Color.parseColor("#FBAB7E")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#A1C4FD"), Color.parseColor("#C2E9FB")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#FBC2EB"), Color.parseColor("#A18CD1")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#84FAB0"), Color.parseColor("#8FD3F4")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#E2EBF0"), Color.parseColor("#CFD9DF")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#A6C0FE"), Color.parseColor("#F68084")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#F093FB"), Color.parseColor("#F5576C")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#A8EDEA"), Color.parseColor("#FED6E3")})));
         presets.add(new ColorGradient(3, ListFactory.toList(new Integer[]{Color.parseColor("#FA709A"), Color.parseColor("#FEE140")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#30CFD0"), Color.parseColor("#330867")})));
         presets.add(new ColorGradient(3, ListFactory.toList(new Integer[]{Color.parseColor("#43E97B"), Color.parseColor("#38F9D7")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#46AEF7"), Color.parseColor("#16D9E3")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#667EEA"), Color.parseColor("#764BA2")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#89F7FE"), Color.parseColor("#66A6FF")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#2AF598"), Color.parseColor("#009EFD")})));
         presets.add(new ColorGradient(3, ListFactory.toList(new Integer[]{Color.parseColor("#B465DA"), Color.parseColor("#EE609C")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#D1FDFF"), Color.parseColor("#FDDB92")})));
         presets.add(new ColorGradient(3, ListFactory.toList(new Integer[]{Color.parseColor("#6A11CB"), Color.parseColor("#2575FC")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#3CBA92"), Color.parseColor("#0BA360")})));
         // Code 2 appears only on a few entries, such as this one at index 34; the remaining
         // entries use codes 0, 1 and 3.
         presets.add(new ColorGradient(2, ListFactory.toList(new Integer[]{Color.parseColor("#13547A"), Color.parseColor("#80D0C7")})));
         presets.add(new ColorGradient(2, ListFactory.toList(new Integer[]{Color.parseColor("#5B247A"), Color.parseColor("#1BCEDF")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#F6F3FF"), Color.parseColor("#CD9CF2")})));
         presets.add(new ColorGradient(3, ListFactory.toList(new Integer[]{Color.parseColor("#00B7FF"), Color.parseColor("#FFFFC7")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#622774"), Color.parseColor("#C53364")})));
         presets.add(new ColorGradient(3, ListFactory.toList(new Integer[]{Color.parseColor("#65799B"), Color.parseColor("#5E2563")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#453A94"), Color.parseColor("#F43B47")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#DEECDD"), Color.parseColor("#C1DFC4")})));
         // This three-color entry begins and ends with the same color, giving a symmetric run of
         // stops. It sits at index 42, and the entry at index 61 follows the same pattern.
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#FF758E"), Color.parseColor("#F9F474"), Color.parseColor("#FF758E")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#D43F8D"), Color.parseColor("#0250C5")})));
         // This is a four-color entry at index 44. From here to the end, most entries carry three
         // colors rather than two.
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#F7C978"), Color.parseColor("#F18271"), Color.parseColor("#7B5FAC"), Color.parseColor("#3F51B1")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#2CD8D5"), Color.parseColor("#C5C1FF"), Color.parseColor("#FFBAC3")})));
         // This is the third entry with four colors, at index 46; each color is still parsed as an
         // opaque ARGB int in list order.
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#FFF800"), Color.parseColor("#FF1361"), Color.parseColor("#44107A"), Color.parseColor("#231557")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#57CA85"), Color.parseColor("#184E68")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#1EECFF"), Color.parseColor("#6297DB"), Color.parseColor("#77FFD2")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#65379B"), Color.parseColor("#886AEA"), Color.parseColor("#6457C6")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#D4FFEC"), Color.parseColor("#57F2CC"), Color.parseColor("#4596FB")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#7742B2"), Color.parseColor("#F180FF"), Color.parseColor("#8BDBFD")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#FF3CAC"), Color.parseColor("#562B7C"), Color.parseColor("#2B86C5")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#4CC3FF"), Color.parseColor("#7C64D5"), Color.parseColor("#FF057C")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#69EACB"), Color.parseColor("#EACCF8"), Color.parseColor("#6654F1")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#FFE682"), Color.parseColor("#1CCDAA"), Color.parseColor("#33A6F4")})));
         // This entry combines code 2 with four colors, at index 56, and shows that the code and
         // the number of colors vary independently.
         presets.add(new ColorGradient(2, ListFactory.toList(new Integer[]{Color.parseColor("#3D3393"), Color.parseColor("#2B76B9"), Color.parseColor("#2CACD1"), Color.parseColor("#35EB93")})));
         presets.add(new ColorGradient(3, ListFactory.toList(new Integer[]{Color.parseColor("#92FE9D"), Color.parseColor("#00C9FF")})));
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#21D4FD"), Color.parseColor("#B721FF")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#6713D2"), Color.parseColor("#CC208E"), Color.parseColor("#ACD7FF")})));
         presets.add(new ColorGradient(3, ListFactory.toList(new Integer[]{Color.parseColor("#00DBDE"), Color.parseColor("#FC00FF")})));
         // This entry repeats the pattern at index 42, using the same color at both ends around a
         // lighter middle stop; its index is 61.
         presets.add(new ColorGradient(0, ListFactory.toList(new Integer[]{Color.parseColor("#5D9FFF"), Color.parseColor("#D1E8FF"), Color.parseColor("#5D9FFF")})));
         presets.add(new ColorGradient(2, ListFactory.toList(new Integer[]{Color.parseColor("#E8198B"), Color.parseColor("#C7EAFD")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#321575"), Color.parseColor("#8D0B93"), Color.parseColor("#FF057C")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#4801FF"), Color.parseColor("#29B7BA"), Color.parseColor("#AC32E4")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#FFFFB8"), Color.parseColor("#7FF2C6"), Color.parseColor("#50CCFF")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#FBFBD5"), Color.parseColor("#EF4AE1"), Color.parseColor("#6608A4")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#FCAD44"), Color.parseColor("#FD2C20"), Color.parseColor("#5939B2")})));
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#FF7D4C"), Color.parseColor("#86B2FE"), Color.parseColor("#DF26DB")})));
         // This is the last preset, at index 69, which makes 70 in all when the list starts empty.
         presets.add(new ColorGradient(1, ListFactory.toList(new Integer[]{Color.parseColor("#FF7BC5"), Color.parseColor("#B2EC8D"), Color.parseColor("#54A6FB")})));
      }

      // The shared list itself is returned, so changes a caller makes to it are visible to every
      // later caller and also stop any refill.
      return presets;
   }
}
