/*
 * Decides whether two storefront JSON responses differ, with left as Prod and right as Pre Prod,
 * and writes each finding to the comparator's comparison file as it goes. Items selected by a
 * configured JsonPath query are paired by index, flattened and diffed field by field. A pair with
 * different ids is judged by its two sources and by blank or null field values, while a pair with
 * equal ids is only logged. The passed top-level difference is then scanned for non-item keys and
 * for keys on one side only, and the findings that count set one flag that is returned.
 */
package com.paytm.comparator.rules;

import com.google.common.collect.MapDifference;
import com.google.common.collect.Maps;
import com.jayway.jsonpath.JsonPath;
import com.paytm.utils.Comparator;
import com.paytm.utils.ConfigReader;
import com.paytm.utils.FlatMapUtil;

import java.util.List;
import java.util.Map;

public class DiffChecker_StoreFront implements ComparisonDiffChecker {
    @Override
    public boolean shouldMarkAsDifference(Comparator comparator ,MapDifference<String, Object> difference , String leftJson , String rightJson) {

        // Only ever set to true below, so one counted finding anywhere decides the result, while
        // findings that are only logged leave it alone.
        boolean differs = false;
        String itemsQuery = ConfigReader.getValue("itemsQuery");
        // The configured query must select a list of JSON objects on both sides, because the
        // result is read straight into a list of maps.
        List<Map<String, Object>> itemNodesLeft = JsonPath.parse(leftJson).read(itemsQuery);
        List<Map<String, Object>> itemNodesRight = JsonPath.parse(rightJson).read(itemsQuery);
        // These tally the pairs whose ids differ but whose difference is ignored, split by Pre
        // Prod source, and are reported once after the loop.
        int countMidgarCatalog = 0, countMidgarMidgar = 0;
        // The config key is used as spelled. The value is trimmed but item sources are compared
        // untrimmed, so a source with surrounding spaces matches none of the source cases below.
        String midgar = ConfigReader.getValue("maidgarSourceValue").trim();

        // Items are paired by index. The Pre Prod list is read with the same i; a Prod item that
        // Pre Prod lacks marks a difference.
        for (int i = 0; i < itemNodesLeft.size(); i++) {
            if (i >= itemNodesRight.size()) {
                differs = true;
                comparator.writeToComparisonFile("Diff -- (Prod -> ID = " + itemNodesLeft.get(i).get("id") + ") missing in Pre Prod");
                continue;
            }
            Map<String, Object> innerLeftFlatMap = FlatMapUtil.flatten(itemNodesLeft.get(i));
            Map<String, Object> innerRightFlatMap = FlatMapUtil.flatten(itemNodesRight.get(i));
            // Computed before the id check because both branches below read it.
            MapDifference<String, Object> innerDifference = Maps.difference(innerLeftFlatMap, innerRightFlatMap);

            // The cast unboxes, so each id must be parsed as an Integer; a null id throws, and a
            // Long id fails the cast.
            int prodItemID = (int) itemNodesLeft.get(i).get("id");
            int preProdItemID = (int) itemNodesRight.get(i).get("id");
            // With ids differing, the source pair decides: Prod from midgar with Pre Prod from
            // catalog or midgar is counted and ignored, Prod from catalog with Pre Prod from
            // catalog or midgar marks a difference, and any other pair is neither logged nor
            // counted.
            if (prodItemID != preProdItemID) {
                String sourceProd = (String) itemNodesLeft.get(i).get("source");
                String sourcePreProd = (String) itemNodesRight.get(i).get("source");
                if (sourceProd.equals(midgar) && sourcePreProd.equals("catalog")) {
                    ++countMidgarCatalog;
                    comparator.writeToComparisonFile("Ignoring the diff (Prod -> ID = " + prodItemID + " , Source = " + sourceProd + ")" + " (Pre Prod -> ID = " + preProdItemID + " , Source = " + sourcePreProd + ")");
                } else if (sourceProd.equals(midgar) && sourcePreProd.equals(midgar)) {
                    ++countMidgarMidgar;
                    comparator.writeToComparisonFile("Ignoring the diff (Prod -> ID = " + prodItemID + " , Source = " + sourceProd + ")" + " (Pre Prod -> ID = " + preProdItemID + " , Source = " + sourcePreProd + ")");
                } else if (sourceProd.equals("catalog") && sourcePreProd.equals("catalog")) {
                    differs = true;
                    comparator.writeToComparisonFile("Diff -- (Prod -> ID = " + prodItemID + " , Source = " + sourceProd + ")" + " (Pre Prod -> ID = " + preProdItemID + " , Source = " + sourcePreProd + ")");
                } else if (sourceProd.equals("catalog") && sourcePreProd.equals(midgar)) {
                    comparator.writeToComparisonFile("Diff -- (Prod -> ID = " + prodItemID + " , Source = " + sourceProd + ")" + " (Pre Prod -> ID = " + preProdItemID + " , Source = " + sourcePreProd + ")");
                    differs = true;
                }
                // Field values of a pair with different ids count only when one side is null or
                // blank after trimming and the other is not, and keys containing source are
                // skipped. Example: title A against B passes every branch and is neither logged
                // nor counted, while an empty Prod value against x reaches the last branch and
                // marks a difference.
                for (String key : innerDifference.entriesDiffering().keySet()) {
                    if (key.contains("source")) {
                        continue;
                    } else {
                        Object valProd = innerDifference.entriesDiffering().get(key).leftValue(), valPreProd = innerDifference.entriesDiffering().get(key).rightValue();
                        if (valProd == null && valPreProd != null) {
                            differs = true;
                            comparator.writeToComparisonFile("Diff in " + key + "-- (Prod -> ID = " + prodItemID + " , value = " + valProd + ")" + " (Pre Prod -> ID = " + preProdItemID + " , Source = " + valPreProd + ")");
                        } else if (valProd != null && valPreProd == null) {
                            differs = true;
                            comparator.writeToComparisonFile("Diff in " + key + "-- (Prod -> ID = " + prodItemID + " , value = " + valProd + ")" + " (Pre Prod -> ID = " + preProdItemID + " , Source = " + valPreProd + ")");
                        } else if (valProd == null && valPreProd == null || valProd.toString().trim().isEmpty() && valPreProd.toString().trim().isEmpty()) {
                            continue;
                        } else if (!valProd.toString().trim().isEmpty() && valPreProd.toString().trim().isEmpty()) {
                            differs = true;
                            comparator.writeToComparisonFile("Diff in " + key + "-- (Prod -> ID = " + prodItemID + " , value = " + valProd + ")" + " (Pre Prod -> ID = " + preProdItemID + " , Source = " + valPreProd + ")");
                        } else if (valProd.toString().trim().isEmpty() && !valPreProd.toString().trim().isEmpty()) {
                            differs = true;
                            comparator.writeToComparisonFile("Diff in " + key + "-- (Prod -> ID = " + prodItemID + " , value = " + valProd + ")" + " (Pre Prod -> ID = " + preProdItemID + " , Source = " + valPreProd + ")");
                        }

                    }
                }
            } else {
                // With equal ids, differing fields are only logged between separator lines and
                // never set the flag, so an item whose content changed but kept its id does not by
                // itself mark a difference.
                if (innerDifference.entriesDiffering().size() > 0) {
                    comparator.writeToComparisonFile("+++++++++++++++++++++++++++++++++++++++++++++++");
                    comparator.writeToComparisonFile("Difference found for item (Prod / PreProd) -- (" + prodItemID + " / " + preProdItemID + ")");
                    for (String key : innerDifference.entriesDiffering().keySet()) {
                        if (key.contains("source")) {
                            comparator.writeToComparisonFile("Ignoring the difference in source as item id is same  ( " + innerDifference.entriesDiffering().get(key).leftValue() + "," + innerDifference.entriesDiffering().get(key).rightValue() + " )");
                        } else {
                            comparator.writeToComparisonFile("Diff in " + key + " --  " + innerDifference.entriesDiffering().get(key));
                        }
                    }

                    comparator.writeToComparisonFile("+++++++++++++++++++++++++++++++++++++++++++++++");

                }

            }
        }

        // Summary counts are written only when nonzero, each after two blank lines.
        if (countMidgarCatalog > 0) {
            comparator.writeToComparisonFile("\n\n**** Count (Prod response from midgar and Pre-Prod from Catalog when item ids are different) = " + countMidgarCatalog);
        }

        if (countMidgarMidgar > 0) {
            comparator.writeToComparisonFile("\n\n****Count (Prod response from midgar and Pre-Prod from Midgar when item ids are different) = " + countMidgarMidgar);
        }

        // Top-level differing keys containing items are skipped here; every other one is logged
        // and marks a difference.
        if (difference.entriesDiffering().size() > 0) {
            for (String key : difference.entriesDiffering().keySet()) {
                if (key.contains("items")) {
                    continue;
                } else {
                    comparator.writeToComparisonFile("Diff -- " + key + "  " + difference.entriesDiffering().get(key));
                    if (!differs)
                        differs = true;
                }

            }
        }
        if (difference.entriesOnlyOnLeft().size() > 0) {
            // Left-only keys are checked whatever differs above, and ignore keys are not applied
            // to them.
            differs = true;
        } else {
            // Right-only keys are judged only when nothing is left-only. The config flag decides
            // whether they count; ignored, they leave what was found above.
            if (difference.entriesOnlyOnRight().size() > 0) {
                if (!ConfigReader.shouldIgnoreNewKeys()) {
                    differs = true;
                }
            }
        }

        return differs;
    }
}
