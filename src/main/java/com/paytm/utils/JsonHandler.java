/*
 * Converts Java objects to JSON text and JSON text back to objects, using one Jackson ObjectMapper
 * that every caller shares. The static initializer builds that mapper once and turns off failure
 * on unknown properties. The JVM finishes class initialization before the first static method
 * runs, so both conversion methods always see the configured mapper. getJsonStringFromObject and
 * getObjectFromJsonString each hand their argument straight to the mapper and let Jackson's
 * checked exceptions reach the caller. The main method only builds a sample payload string in a
 * local variable.
 */
package com.paytm.utils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Holds only static members, so callers use it without creating an instance. The mapper field is
 * package-visible and not final, so code in the same package could replace it or change its
 * settings. Any such change would apply to every later call of both conversion methods, across all
 * threads that share the class. Changes to serialization or deserialization behaviour should be
 * made in the static block below, where they take effect before first use.
 */
public class JsonHandler {
    /*
     * this class will contain static methods that will use object mapper reusable
     */
    static ObjectMapper mapper;

    static {
        // When the static initializer runs, the field has no initializer of its own and still
        // holds its default null. This branch therefore creates the mapper on class load. Because
        // the field is static, the same instance then serves every call to the conversion methods
        // for the life of the class loader.
        if (mapper == null) {
            // A single mapper is reused on purpose: ObjectMapper caches serializers and
            // deserializers per type after first use. Later conversions of the same class skip
            // that lookup work, which would be repeated if a new mapper were built inside each
            // method.
            mapper = new ObjectMapper();
        }
        // With this feature off, JSON properties that have no matching field or setter in the
        // target class are skipped instead of raising an exception. For example, reading
        // {"name":"a","extra":1} into a class that maps only name yields an object with name set
        // to "a", and extra is silently dropped. The setting must come before the first read, and
        // it does, because it sits in the static block. The flip side is that a misspelt property
        // name in the input also vanishes without an error, leaving the target field at its
        // default.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Writes the given object as a single JSON string, using the shared mapper's settings. Jackson
     * finds properties through public getters and public fields. Any failure during writing, such
     * as a type Jackson cannot serialize, surfaces as the declared JsonProcessingException rather
     * than being caught here. Callers decide whether to log, wrap or rethrow it.
     */
    public static String getJsonStringFromObject(Object object) throws JsonProcessingException {
        // No copy of the mapper is made per call. Configuration shared through the static field
        // governs the output format, so the result for a given object depends only on that object
        // and the mapper's current settings.
        return mapper.writeValueAsString(object);
    }

    /*
     * This method creates the object of desired class from the json string
     */
    public static Object getObjectFromJsonString(String jsonString, Class<?> className)
            throws JsonParseException, JsonMappingException, IOException {
        // Parses the whole string and binds it to a new instance of the requested class. Because
        // the parameter is Class<?>, the return type is plain Object, and the caller must cast.
        // For example, passing a Foo class object and reading {"id":5} returns a Foo with id 5,
        // typed as Object. Malformed JSON text raises JsonParseException. Well-formed JSON whose
        // values do not fit the target types, such as a string where a number field is expected,
        // raises JsonMappingException. Both are IOException subtypes, so a caller catching
        // IOException covers every declared failure. Unknown properties do not fail here because
        // of the static setting.
        return mapper.readValue(jsonString, className);
    }

    /**
     * Runnable entry point that takes no command-line input. Its body only assigns a long literal
     * to a local variable and then returns. It calls neither conversion method and prints nothing,
     * so running it produces no output.
     */
    public static void main(String[] args) {
        String input="\n" +
                "\n" +
                "Skip to content\n" +
                "Using Paytm Mail with screen readers\n" +
                "\n" +
                "1 of 1,875\n" +
                "Response\n" +
                "Inbox\n" +
                "x\n" +
                "\n" +
                "Alex Sample\n" +
                "1:09 PM (0 minutes ago)\n" +
                "to me\n" +
                "\n" +
                "{\n" +
                "  \"pdp_recommendation\": 1,\n" +
                "  \"pdp_recommendation_url\": \"https://storefront.paytm.com/v2/h/similar-items?product_id=237518280&simple_ids=237518011&page_type=PRODUCT\",\n" +
                "  \"buynow_fbt_url\": \"\",\n" +
                "  \"sequential_dimension\": false,\n" +
                "  \"redirect_url\": \"https://catalog.paytm.com/spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797-pdp\",\n" +
                "  \"redirect\": false,\n" +
                "  \"canonical_url\": \"https://paytmmall.com/spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797-pdp\",\n" +
                "  \"qty_pdp\": false,\n" +
                "  \"serviceability_enabled\": 0,\n" +
                "  \"action_text\": \"Buy for\",\n" +
                "  \"showMrpTag\": true,\n" +
                "  \"shareurl\": \"https://paytmmall.com/spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797-pdp?product_id=237518011\",\n" +
                "  \"category_id\": 5035,\n" +
                "  \"product_id\": 237518011,\n" +
                "  \"parent_id\": 237518280,\n" +
                "  \"product_type\": \"product\",\n" +
                "  \"name\": \"Spykar Men Low rise Super skinny fit Jeans - Black\",\n" +
                "  \"merchant_sku\": \"8901241826935\",\n" +
                "  \"productName\": \"Spykar Men Low rise Super skinny fit Jeans - Black by Sample Traders\",\n" +
                "  \"bargain_name\": \"Spykar Men Low rise Super skinny fit Jeans - Black\",\n" +
                "  \"brand\": \"Spykar\",\n" +
                "  \"brand_id\": 2442,\n" +
                "  \"brand_logo\": \"https://assetscdn1.paytm.com/images/catalog/brand/1573810516589.JPG\",\n" +
                "  \"installation_eligible\": false,\n" +
                "  \"url\": \"https://catalog.paytm.com/v1/mobile/product/237518280\",\n" +
                "  \"attributes\": {\n" +
                "    \"color\": \"Black\",\n" +
                "    \"size\": \"38\",\n" +
                "    \"material\": \"Cotton\",\n" +
                "    \"rise\": \"Low Rise\",\n" +
                "    \"length\": \"Regular\",\n" +
                "    \"pattern\": \"Solid\",\n" +
                "    \"fit\": \"Super Skinny Fit\",\n" +
                "    \"color_filter\": \"Black\",\n" +
                "    \"gender\": \"Men\",\n" +
                "    \"set_contents\": \"1\",\n" +
                "    \"wash_care\": \"Gentle Wash\",\n" +
                "    \"wash_type\": \"Mildly Washed\",\n" +
                "    \"style_code\": \"SS-02AH-08\",\n" +
                "    \"ean_upc\": \"8901241826935\",\n" +
                "    \"distress\": \"Clean Look\",\n" +
                "    \"closure\": \"Button & Zip\",\n" +
                "    \"effect_type\": \"Clean Look\",\n" +
                "    \"shade\": \"Medium\"\n" +
                "  },\n" +
                "  \"short_desc\": \"\",\n" +
                "  \"bullet_points\": {\n" +
                "    \"salient_feature\": [\n" +
                "      \n" +
                "    ]\n" +
                "  },\n" +
                "  \"long_rich_desc\": [\n" +
                "    {\n" +
                "      \"title\": \"Description\",\n" +
                "      \"description\": \"Blue Raw Cotton Super Skinny Fit Low-Rise Jeans\",\n" +
                "      \"attributes\": {\n" +
                "        \"Brand\": \"<a href=\\\"/spykar-blpid-2442?use_mw=1&discoverability=online\\\">Spykar</a>\",\n" +
                "        \"Product Code\": \"APPSPYKAR-BLACKRUBI856871E4103797\",\n" +
                "        \"Color\": \"Black\",\n" +
                "        \"Size\": \"38\",\n" +
                "        \"Material\": \"Cotton\",\n" +
                "        \"Rise\": \"Low Rise\",\n" +
                "        \"Length\": \"Regular\",\n" +
                "        \"Pattern\": \"Solid\",\n" +
                "        \"Fit\": \"Super Skinny Fit\",\n" +
                "        \"Gender\": \"Men\",\n" +
                "        \"Set Contents\": \"1\",\n" +
                "        \"Wash Care\": \"Gentle Wash\",\n" +
                "        \"Wash Type\": \"Mildly Washed\",\n" +
                "        \"Style Code\": \"SS-02AH-08\",\n" +
                "        \"Distress\": \"Clean Look\",\n" +
                "        \"Closure\": \"Button & Zip\",\n" +
                "        \"Effect Type\": \"Clean Look\",\n" +
                "        \"Shade\": \"Medium\"\n" +
                "      }\n" +
                "    },\n" +
                "    {\n" +
                "      \"title\": \"Return Policy\",\n" +
                "      \"attributes\": {\n" +
                "        \"Return Policy\": \"15 Days Return/Replacement Policy - This item is eligible for free return/replacement, within 15 days from delivery, in an unlikely event of item delivered being wrong or physically damaged.  This item can be exchanged for a different size/color.  Please keep the item in its original condition with manufacturer packaging, accessories, price tags, user manual, warranty card and other accompaniments for a successful return pick up.    (Note: Items like lingerie/socks/inner-wear are not-returnable due to hygiene issues.) Cancellation allowed.\"\n" +
                "      },\n" +
                "      \"show_wt\": 1\n" +
                "    }\n" +
                "  ],\n" +
                "  \"return_policy\": {\n" +
                "    \"return_policy_title\": \"15 Days Return/Replacement Policy\",\n" +
                "    \"return_policy_text\": \"This item is eligible for free return/replacement, within 15 days from delivery, in an unlikely event of item delivered being wrong or physically damaged.  This item can be exchanged for a different size/color.  Please keep the item in its original condition with manufacturer packaging, accessories, price tags, user manual, warranty card and other accompaniments for a successful return pick up.    (Note: Items like lingerie/socks/inner-wear are not-returnable due to hygiene issues.)\",\n" +
                "    \"return_policy_icon\": \"https://s3-ap-southeast-1.amazonaws.com/assets.paytm.com/images/catalog/others/return_icon.png\",\n" +
                "    \"maximum_return_percentage\": 100,\n" +
                "    \"cancellation_policy_title\": \"Cancellation allowed\",\n" +
                "    \"cancellation_policy_text\": \"\",\n" +
                "    \"cancellation_policy_icon\": \"https://s3-ap-southeast-1.amazonaws.com/assets.paytm.com/images/catalog/others/cancellation_icon.png\",\n" +
                "    \"return_in_days\": 15,\n" +
                "    \"replace_in_days\": 15,\n" +
                "    \"cancellation\": \"Yes\",\n" +
                "    \"source\": \"db\"\n" +
                "  },\n" +
                "  \"other_rich_desc\": null,\n" +
                "  \"promo_text\": null,\n" +
                "  \"actual_price\": 2299,\n" +
                "  \"offer_price\": 1264,\n" +
                "  \"totalScore\": 55,\n" +
                "  \"listing_tag\": [\n" +
                "    \n" +
                "  ],\n" +
                "  \"pincode\": null,\n" +
                "  \"tag\": null,\n" +
                "  \"convenience_fee\": 0,\n" +
                "  \"product_rating\": null,\n" +
                "  \"autocode\": null,\n" +
                "  \"need_shipping\": true,\n" +
                "  \"image_url\": \"https://assetscdn1.paytm.com/images/catalog/product/A/AP/APPSPYKAR-BLACKRUBI856871E4103797/1562995874793_0..jpg\",\n" +
                "  \"thumbnail\": \"https://assetscdn1.paytm.com/images/catalog/product/A/AP/APPSPYKAR-BLACKRUBI856871E4103797/1562995874793_0..jpg\",\n" +
                "  \"product_created_date\": null,\n" +
                "  \"product_end_date\": null,\n" +
                "  \"status\": true,\n" +
                "  \"instock\": true,\n" +
                "  \"meta_title\": \"Buy Spykar Men Low rise Super skinny fit Jeans - Black Online at Low Prices in India - Paytm.com\",\n" +
                "  \"meta_description\": \"Get extra 45% discount on Spykar Men Low rise Super skinny fit Jeans - Black.Buy Spykar Men Low rise Super skinny fit Jeans - Black Online at Rs. 1264 only. Shop for latest collection of Spykar Jeans for Men at Paytm to avail huge cashbacks. *Best Price *Fast Delivery\",\n" +
                "  \"meta_keyword\": null,\n" +
                "  \"vertical_id\": 2,\n" +
                "  \"vertical_label\": \"Apparel\",\n" +
                "  \"merchant\": {\n" +
                "    \"merchant_id\": 856871,\n" +
                "    \"merchant_name\": \"Sample Traders\",\n" +
                "    \"merchant_image\": \"\",\n" +
                "    \"selling_since\": \"2018-03-17T09:36:21.000Z\",\n" +
                "    \"stores\": [\n" +
                "      {\n" +
                "        \"store_name\": \"SAMPLE TRADERS PRIVATE LIMITED\",\n" +
                "        \"store_image\": \"\"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"paytm_verified\": 0,\n" +
                "    \"address\": {\n" +
                "      \"address\": \"12 Example Street, Sample Colony\",\n" +
                "      \"city\": \"New Delhi\",\n" +
                "      \"state\": \"Delhi\",\n" +
                "      \"pin_code\": \"000000\"\n" +
                "    },\n" +
                "    \"merchant_logo\": null,\n" +
                "    \"kybid\": \"A09pf522pv0du486\"\n" +
                "  },\n" +
                "  \"preorder\": false,\n" +
                "  \"terms_conditions\": {\n" +
                "    \"title\": \"Terms & Conditions\",\n" +
                "    \"message\": \"* Promo codes are subject to maximum cash back amounts\\n* Promo codes are not valid for recharges, bill payments, bus ticket bookings, gift cards & deals\\n* Cash back acquired from promo codes to be credited within 24 hours of your product being shipped\\n* Cash back received will not be credited back to your bank account\"\n" +
                "  },\n" +
                "  \"bulk_pricing\": false,\n" +
                "  \"no_index\": false,\n" +
                "  \"no_follow\": false,\n" +
                "  \"pay_type_supported\": {\n" +
                "    \"COD\": 0,\n" +
                "    \"CC\": 1,\n" +
                "    \"DC\": 1,\n" +
                "    \"NB\": 1,\n" +
                "    \"ESCROW\": 0,\n" +
                "    \"PPI\": 1,\n" +
                "    \"EMI\": 1,\n" +
                "    \"UPI\": 1,\n" +
                "    \"PAYTM_DIGITAL_CREDIT\": 1,\n" +
                "    \"PAY_AT_COUNTER\": 0,\n" +
                "    \"ADVANCE_ACCOUNT\": 0\n" +
                "  },\n" +
                "  \"emi_enabled\": false,\n" +
                "  \"upi_enabled\": true,\n" +
                "  \"paytm_digital_credit_enabled\": true,\n" +
                "  \"offer_url\": \"/v1/promosearch/product/237518011/offers?parent_id=237518280&price=1264&merchant_id=856871&brand_id=2442\",\n" +
                "  \"weight\": 780,\n" +
                "  \"dimensions\": \"\",\n" +
                "  \"brand_seller_url\": \"https://catalog.paytm.com/brand/seller?brand_id=2442&discoverability=online&merchant_id=856871&category_id=5028,5029,5035\",\n" +
                "  \"other_sellers\": {\n" +
                "    \"values\": [\n" +
                "      \n" +
                "    ]\n" +
                "  },\n" +
                "  \"ancestors\": [\n" +
                "    {\n" +
                "      \"name\": \"Men's Fashion\",\n" +
                "      \"id\": 5028,\n" +
                "      \"url_key\": \"men\",\n" +
                "      \"url_type\": \"homepage\",\n" +
                "      \"seourl\": \"https://storefront.paytm.com/v1/h/men?discoverability=online\",\n" +
                "      \"newurl\": \"https://storefront.paytm.com/men-fashion-clpid-48?discoverability=online\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"Men Clothing\",\n" +
                "      \"id\": 5029,\n" +
                "      \"url_key\": \"men/clothes-all\",\n" +
                "      \"url_type\": \"grid\",\n" +
                "      \"seourl\": \"https://middleware.paytmmall.com/v1/g/men/clothes-all?use_mw=1&discoverability=online\",\n" +
                "      \"newurl\": \"https://middleware.paytmmall.com/men-clothing-glpid-5029?discoverability=online&use_mw=1\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"name\": \"Jeans\",\n" +
                "      \"id\": 5035,\n" +
                "      \"url_key\": \"men/clothes-all/jeans-cargos\",\n" +
                "      \"url_type\": \"grid\",\n" +
                "      \"seourl\": \"https://middleware.paytmmall.com/v1/g/men/clothes-all/jeans-cargos?use_mw=1&discoverability=online\",\n" +
                "      \"newurl\": \"https://middleware.paytmmall.com/men-jeans-glpid-5035?discoverability=online&use_mw=1\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 237518280,\n" +
                "      \"name\": \"Spykar Men Low rise Super skinny fit Jeans - Black\",\n" +
                "      \"url_type\": \"product\",\n" +
                "      \"url_key\": \"spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797\"\n" +
                "    }\n" +
                "  ],\n" +
                "  \"input_fields\": [\n" +
                "    \n" +
                "  ],\n" +
                "  \"is_mall\": true,\n" +
                "  \"shipping_charge\": 0,\n" +
                "  \"cod_enabled\": 1,\n" +
                "  \"enabled\": true,\n" +
                "  \"offers\": {\n" +
                "    \"bank_offers\": {\n" +
                "      \"offer\": [\n" +
                "        {\n" +
                "          \"offer_name\": \"Bank of Baroda Credit Card Offer\",\n" +
                "          \"offer_icon\": \"https://assetscdn1.paytm.com/images/catalog/offer/1576853373321.png\",\n" +
                "          \"percentage\": 10,\n" +
                "          \"offer_description\": \"<b><br>Terms and Conditions:-</b></br>\\n<li>Customer will be eligible for Additional 10% Cashback from BoB Financial Solutions Ltd  if eligible product is purchased using Bank of Baroda Credit  Card.</li>\\n<li>Offer is valid on selected products in Fashion Category.</li>\\n<li>Minimum order amount should be equal to or more than Rs. 1000 to qualify for an additional cashback of 10%. In case of partial payment, minimum spend on Bank of Baroda Credit Cards should be greater than or equal to Rs. 1000  to qualify for additional cashback of 10%.</li>\\n<li>Maximum Additional Cashback per card that can be availed  during the entire campaign period  will be Rs 750.</li>\\n<li>Additional cashback of 10% from BoB Financial Solutions Ltd  (upto max.750) will be calculated on the amount paid by Bank of Baroda Credit  Card.</li>\\n<li>Paytm Cashback amount mentioned on Product Display Page will be credited to the customer's Paytm Wallet within 24 hours of shipment. All the applicable TnCs of Promo Code on Product Display Page are applicable.</li>\\n<li>Additional 10% Cashback from BoB Financial Solutions Ltd  ( Maximum of Rs. 750/ card) will be credited in customer's card account by 29th March 2020.</li>\\n<li>Customers making payment through any other bank cards will not be eligible for an additional 10% cashback.</li>\\n<li>Cancelled and Returned orders will not be eligible for Offer / Cashback.</li>\\n<li>The campaign will run from 21st Dec, 2019 till 29th Dec,2019. However, BoB Financial Solutions Ltd and Paytm reserve the right to extend or cut short the offer at their discretion.</li>\\n<li>In case of any query regarding additional cashback from the bank, kindly reach out to Paytmmall or BoB Financial Solutions Ltd by 29th April, 2020.  No query regarding the additional cashback from bank will be entertained post 29th April, 2020.</li>\",\n" +
                "          \"additional_text\": \"\",\n" +
                "          \"offer_url\": \"\",\n" +
                "          \"offer_text\": \"Additional 10% Cashback on purchase using Bank of Baroda Credit Cards\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"offer_name\": \"Bank of Baroda Credit Card Offer\",\n" +
                "      \"icon\": \"https://assetscdn1.paytm.com/images/catalog/offer/1576853373321.png\",\n" +
                "      \"offer_text\": \"Additional 10% Cashback on purchase using Bank of Baroda Credit Cards\",\n" +
                "      \"additional_text\": \"\"\n" +
                "    },\n" +
                "    \"freebie\": [\n" +
                "      \n" +
                "    ],\n" +
                "    \"emi\": {\n" +
                "      \"plans\": [\n" +
                "        \n" +
                "      ],\n" +
                "      \"offer_url\": \"https://catalog.paytm.com/v1/emi/plans\",\n" +
                "      \"no_cost_emi\": false,\n" +
                "      \"offer_text\": \"Low cost EMI available\",\n" +
                "      \"offer_icon\": \"https://s3-ap-southeast-1.amazonaws.com/assets.paytm.com/images/catalog/offers/Zero_Cost.png\",\n" +
                "      \"additional_text\": null,\n" +
                "      \"offer_description\": \"Select Low Cost EMI\"\n" +
                "    },\n" +
                "    \"emi_offers_v2\": {\n" +
                "      \"emi_offer_tag\": \"EMI starts \u20b960/month\",\n" +
                "      \"offer_url\": \"https://middleware.paytmmall.com/v1/emi\",\n" +
                "      \"offer_description\": \"EMI Available\",\n" +
                "      \"offer_icon\": \"https://s3-ap-southeast-1.amazonaws.com/assets.paytm.com/images/catalog/offers/Zero_Cost.png\",\n" +
                "      \"additional_text\": \"*EMI Offers availabe on this product. You may check them here and avail the same on the Payment page\"\n" +
                "    },\n" +
                "    \"emi_offers\": {\n" +
                "      \"emi_offer_tag\": \"Low Cost\",\n" +
                "      \"offer_url\": \"https://emiservice.paytm.com\",\n" +
                "      \"offer_description\": \"Select Low Cost EMI\",\n" +
                "      \"offer_icon\": \"https://s3-ap-southeast-1.amazonaws.com/assets.paytm.com/images/catalog/offers/Zero_Cost.png\",\n" +
                "      \"additional_text\": \"*Zero/Low cost EMI can only be applied here. This option is not available on payment screen\"\n" +
                "    }\n" +
                "  },\n" +
                "  \"brand_category_url\": \"https://middleware.paytmmall.com/spykar-jeans-bclpid-2442-5035?discoverability=online&use_mw=1\",\n" +
                "  \"manufacturing_details\": null,\n" +
                "  \"brand_url\": \"https://middleware.paytmmall.com/spykar-blpid-2442?use_mw=1&discoverability=online\",\n" +
                "  \"is_svc_change\": 0,\n" +
                "  \"reselling_allowed\": 1,\n" +
                "  \"warranty_details_v2\": {\n" +
                "    \n" +
                "  },\n" +
                "  \"category_url\": \"https://middleware.paytmmall.com/men-jeans-glpid-5035?discoverability=online&use_mw=1\",\n" +
                "  \"effective_price\": {\n" +
                "    \"text\": \"Offers worth \u20b9375\",\n" +
                "    \"type\": \"MUTIPLE_REDEMPTION\",\n" +
                "    \"icon\": \"https://assetscdn1.paytm.com/images/promo-engine/prod/CashBack.png\",\n" +
                "    \"title\": \"Paytm Cashback Offers worth \u20b9375\",\n" +
                "    \"cashback\": null,\n" +
                "    \"subtext\": \"Apply this promo on cart\",\n" +
                "    \"code\": \"FIRSTTIMELUCKY125\",\n" +
                "    \"termsUrl\": \"https://paytm.com/papi/v1/promosearch/FIRSTTIMELUCKY125/2/tnc\",\n" +
                "    \"offerText\": \"Get Rs.125 cashback on minimum cart of Rs.500 plus a unique code worth Rs.125 applicable on next 2 shopping orders on Paytm Mall. Conditions Apply*\",\n" +
                "    \"isFlashCode\": false,\n" +
                "    \"validUpto\": \"2020-03-31T18:29:00.000Z\",\n" +
                "    \"promoCount\": 6,\n" +
                "    \"kybid\": \"\"\n" +
                "  },\n" +
                "  \"emi_url\": \"https://paytmmall.com/emi?bajajfn=false&amount=1264\",\n" +
                "  \"exchange_details\": {\n" +
                "    \"eligible\": false,\n" +
                "    \"category_type\": 1,\n" +
                "    \"exchange_partners\": [\n" +
                "      \n" +
                "    ]\n" +
                "  },\n" +
                "  \"min_quantity\": 1,\n" +
                "  \"max_quantity\": 5,\n" +
                "  \"add_qty_using_price\": false,\n" +
                "  \"button_text\": null,\n" +
                "  \"discount\": \"45%\",\n" +
                "  \"quantity\": 9,\n" +
                "  \"autolocate\": false,\n" +
                "  \"attribute_chart\": {\n" +
                "    \"size\": {\n" +
                "      \"label\": \"Size Chart\",\n" +
                "      \"url\": \"https://paytmmall.com/sizechart/339?category_id=5035&brandSpykar\"\n" +
                "    }\n" +
                "  },\n" +
                "  \"contextParams\": {\n" +
                "    \"discoverability\": \"online\"\n" +
                "  },\n" +
                "  \"filters\": [\n" +
                "    {\n" +
                "      \"title\": \"Select Size\",\n" +
                "      \"type\": \"linear-rectangular\",\n" +
                "      \"metadata\": {\n" +
                "        \"sort_type\": \"manual\",\n" +
                "        \"sort_order\": [\n" +
                "          \"24\",\n" +
                "          \"25\",\n" +
                "          \"26\",\n" +
                "          \"27\",\n" +
                "          \"28\",\n" +
                "          \"29\",\n" +
                "          \"30\",\n" +
                "          \"31\",\n" +
                "          \"32\",\n" +
                "          \"33\",\n" +
                "          \"34\",\n" +
                "          \"35\",\n" +
                "          \"36\",\n" +
                "          \"37\",\n" +
                "          \"38\",\n" +
                "          \"39\",\n" +
                "          \"40\",\n" +
                "          \"41\",\n" +
                "          \"42\",\n" +
                "          \"43\",\n" +
                "          \"44\",\n" +
                "          \"45\",\n" +
                "          \"46\",\n" +
                "          \"47\",\n" +
                "          \"48\",\n" +
                "          \"49\",\n" +
                "          \"50\",\n" +
                "          \"51\",\n" +
                "          \"52\",\n" +
                "          \"53\",\n" +
                "          \"54\",\n" +
                "          \"55\",\n" +
                "          \"56\"\n" +
                "        ]\n" +
                "      },\n" +
                "      \"display_value\": \"Size\",\n" +
                "      \"filter_param\": \"size\",\n" +
                "      \"values\": [\n" +
                "        {\n" +
                "          \"id\": \"32\",\n" +
                "          \"name\": \"32\",\n" +
                "          \"url\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871AC02666?channel=web\",\n" +
                "          \"seourl\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871AC02666?channel=web\",\n" +
                "          \"newurl\": \"https://catalog.paytm.com/spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797-pdp?product_id=237518035\",\n" +
                "          \"product_id\": 237518035,\n" +
                "          \"totalScore\": 55,\n" +
                "          \"exist\": true,\n" +
                "          \"applied\": false,\n" +
                "          \"attributes\": \"\",\n" +
                "          \"popular\": true,\n" +
                "          \"position\": 4\n" +
                "        },\n" +
                "        {\n" +
                "          \"id\": \"34\",\n" +
                "          \"name\": \"34\",\n" +
                "          \"url\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871C8B1666B?channel=web\",\n" +
                "          \"seourl\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871C8B1666B?channel=web\",\n" +
                "          \"newurl\": \"https://catalog.paytm.com/spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797-pdp?product_id=237518026\",\n" +
                "          \"product_id\": 237518026,\n" +
                "          \"totalScore\": 55,\n" +
                "          \"exist\": true,\n" +
                "          \"applied\": false,\n" +
                "          \"attributes\": \"\",\n" +
                "          \"popular\": true,\n" +
                "          \"position\": 6\n" +
                "        },\n" +
                "        {\n" +
                "          \"id\": \"36\",\n" +
                "          \"name\": \"36\",\n" +
                "          \"url\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871C200E584?channel=web\",\n" +
                "          \"seourl\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871C200E584?channel=web\",\n" +
                "          \"newurl\": \"https://catalog.paytm.com/spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797-pdp?product_id=237518100\",\n" +
                "          \"product_id\": 237518100,\n" +
                "          \"totalScore\": 55,\n" +
                "          \"exist\": true,\n" +
                "          \"applied\": false,\n" +
                "          \"attributes\": \"\",\n" +
                "          \"popular\": true,\n" +
                "          \"position\": 7\n" +
                "        },\n" +
                "        {\n" +
                "          \"id\": \"38\",\n" +
                "          \"name\": \"38\",\n" +
                "          \"url\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871E4103797?channel=web\",\n" +
                "          \"seourl\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871E4103797?channel=web\",\n" +
                "          \"newurl\": \"https://catalog.paytm.com/spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797-pdp?product_id=237518011\",\n" +
                "          \"product_id\": 237518011,\n" +
                "          \"totalScore\": 55,\n" +
                "          \"exist\": true,\n" +
                "          \"applied\": true,\n" +
                "          \"attributes\": \"\",\n" +
                "          \"popular\": true,\n" +
                "          \"position\": 8\n" +
                "        }\n" +
                "      ],\n" +
                "      \"oos_values\": [\n" +
                "        {\n" +
                "          \"id\": \"28\",\n" +
                "          \"name\": \"28\",\n" +
                "          \"url\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI85687171722DB7?channel=web\",\n" +
                "          \"seourl\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI85687171722DB7?channel=web\",\n" +
                "          \"newurl\": \"https://catalog.paytm.com/spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797-pdp?product_id=237518037\",\n" +
                "          \"product_id\": 237518037,\n" +
                "          \"totalScore\": null,\n" +
                "          \"exist\": true,\n" +
                "          \"applied\": false,\n" +
                "          \"attributes\": \"\",\n" +
                "          \"popular\": true,\n" +
                "          \"position\": 0\n" +
                "        },\n" +
                "        {\n" +
                "          \"id\": \"29\",\n" +
                "          \"name\": \"29\",\n" +
                "          \"url\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871F06D241F?channel=web\",\n" +
                "          \"seourl\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871F06D241F?channel=web\",\n" +
                "          \"newurl\": \"https://catalog.paytm.com/spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797-pdp?product_id=237518086\",\n" +
                "          \"product_id\": 237518086,\n" +
                "          \"totalScore\": null,\n" +
                "          \"exist\": true,\n" +
                "          \"applied\": false,\n" +
                "          \"attributes\": \"\",\n" +
                "          \"popular\": true,\n" +
                "          \"position\": 1\n" +
                "        },\n" +
                "        {\n" +
                "          \"id\": \"30\",\n" +
                "          \"name\": \"30\",\n" +
                "          \"url\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI8568711F472D79?channel=web\",\n" +
                "          \"seourl\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI8568711F472D79?channel=web\",\n" +
                "          \"newurl\": \"https://catalog.paytm.com/spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797-pdp?product_id=237518036\",\n" +
                "          \"product_id\": 237518036,\n" +
                "          \"totalScore\": null,\n" +
                "          \"exist\": true,\n" +
                "          \"applied\": false,\n" +
                "          \"attributes\": \"\",\n" +
                "          \"popular\": true,\n" +
                "          \"position\": 2\n" +
                "        },\n" +
                "        {\n" +
                "          \"id\": \"31\",\n" +
                "          \"name\": \"31\",\n" +
                "          \"url\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871868F7430?channel=web\",\n" +
                "          \"seourl\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871868F7430?channel=web\",\n" +
                "          \"newurl\": \"https://catalog.paytm.com/spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797-pdp?product_id=237518098\",\n" +
                "          \"product_id\": 237518098,\n" +
                "          \"totalScore\": null,\n" +
                "          \"exist\": true,\n" +
                "          \"applied\": false,\n" +
                "          \"attributes\": \"\",\n" +
                "          \"popular\": true,\n" +
                "          \"position\": 3\n" +
                "        },\n" +
                "        {\n" +
                "          \"id\": \"33\",\n" +
                "          \"name\": \"33\",\n" +
                "          \"url\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871762AF261?channel=web\",\n" +
                "          \"seourl\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871762AF261?channel=web\",\n" +
                "          \"newurl\": \"https://catalog.paytm.com/spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797-pdp?product_id=237518013\",\n" +
                "          \"product_id\": 237518013,\n" +
                "          \"totalScore\": null,\n" +
                "          \"exist\": true,\n" +
                "          \"applied\": false,\n" +
                "          \"attributes\": \"\",\n" +
                "          \"popular\": true,\n" +
                "          \"position\": 5\n" +
                "        },\n" +
                "        {\n" +
                "          \"id\": \"40\",\n" +
                "          \"name\": \"40\",\n" +
                "          \"url\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871B77DBDB9?channel=web\",\n" +
                "          \"seourl\": \"https://catalog.paytm.com/v1/p/spykar-black-super-skinny-jeans-APPSPYKAR-BLACKRUBI856871B77DBDB9?channel=web\",\n" +
                "          \"newurl\": \"https://catalog.paytm.com/spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797-pdp?product_id=237518040\",\n" +
                "          \"product_id\": 237518040,\n" +
                "          \"totalScore\": null,\n" +
                "          \"exist\": true,\n" +
                "          \"applied\": false,\n" +
                "          \"attributes\": \"\",\n" +
                "          \"popular\": true,\n" +
                "          \"position\": 9\n" +
                "        }\n" +
                "      ]\n" +
                "    }\n" +
                "  ],\n" +
                "  \"quantity_across_merchant\": 9,\n" +
                "  \"pdp_view_type\": \"DEFAULT\",\n" +
                "  \"product_information\": {\n" +
                "    \"key_value\": {\n" +
                "      \"Fit\": \"Super Skinny Fit\",\n" +
                "      \"Length\": \"Regular\",\n" +
                "      \"Rise\": \"Low Rise\",\n" +
                "      \"Pattern\": \"Solid\"\n" +
                "    },\n" +
                "    \"text\": \"Super Skinny Fit  Regular  Low Rise  Solid \"\n" +
                "  },\n" +
                "  \"interlink_page_url\": \"https://catalog.paytm.com/v1/mobile/getInterlinkedPageData?category_id=5035&discoverability=online\",\n" +
                "  \"upcfields\": [\n" +
                "    \n" +
                "  ],\n" +
                "  \"bargainable\": false,\n" +
                "  \"ga_key\": \"/p/men/clothes-all/jeans-cargos/spykar-black-super-skinny-jeans-CMPLXAPPSPYKAR-BLACKRUBI856871E4103797\",\n" +
                "  \"category_ids\": [\n" +
                "    5028,\n" +
                "    5029,\n" +
                "    5035\n" +
                "  ],\n" +
                "  \"fulfilled_by_paytm\": 0,\n" +
                "  \"badges\": [\n" +
                "    \n" +
                "  ],\n" +
                "  \"brand_store\": {\n" +
                "    \"url_type\": \"homepage\",\n" +
                "    \"seourl\": \"https://storefront.paytm.com/v2/h/pdp_follow_store?brand_id=2442\"\n" +
                "  },\n" +
                "  \"share_and_earn\": {\n" +
                "    \"category_referflag\": \"0\"\n" +
                "  },\n" +
                "  \"minimum_sellable_mrp\": 1149.5,\n" +
                "  \"lmd_enabled\": 1,\n" +
                "  \"validations\": [\n" +
                "    \n" +
                "  ],\n" +
                "  \"other_images\": [\n" +
                "    \"https://assetscdn1.paytm.com/images/catalog/product/A/AP/APPSPYKAR-BLACKRUBI856871E4103797/1563090446184_1..jpg\",\n" +
                "    \"https://assetscdn1.paytm.com/images/catalog/product/A/AP/APPSPYKAR-BLACKRUBI856871E4103797/1562996832771_2..jpg\",\n" +
                "    \"https://assetscdn1.paytm.com/images/catalog/product/A/AP/APPSPYKAR-BLACKRUBI856871E4103797/1563089906926_3..jpg\",\n" +
                "    \"https://assetscdn1.paytm.com/images/catalog/product/A/AP/APPSPYKAR-BLACKRUBI856871E4103797/1562995766598_4..jpg\",\n" +
                "    \"https://assetscdn1.paytm.com/images/catalog/product/A/AP/APPSPYKAR-BLACKRUBI856871E4103797/1563090201853_5..jpg\"\n" +
                "  ],\n" +
                "  \"resources\": [\n" +
                "    {\n" +
                "      \"type\": \"image\",\n" +
                "      \"url\": \"https://assetscdn1.paytm.com/images/catalog/product/A/AP/APPSPYKAR-BLACKRUBI856871E4103797/1562995874793_0..jpg\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"image\",\n" +
                "      \"url\": \"https://assetscdn1.paytm.com/images/catalog/product/A/AP/APPSPYKAR-BLACKRUBI856871E4103797/1563090446184_1..jpg\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"image\",\n" +
                "      \"url\": \"https://assetscdn1.paytm.com/images/catalog/product/A/AP/APPSPYKAR-BLACKRUBI856871E4103797/1562996832771_2..jpg\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"image\",\n" +
                "      \"url\": \"https://assetscdn1.paytm.com/images/catalog/product/A/AP/APPSPYKAR-BLACKRUBI856871E4103797/1563089906926_3..jpg\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"image\",\n" +
                "      \"url\": \"https://assetscdn1.paytm.com/images/catalog/product/A/AP/APPSPYKAR-BLACKRUBI856871E4103797/1562995766598_4..jpg\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"type\": \"image\",\n" +
                "      \"url\": \"https://assetscdn1.paytm.com/images/catalog/product/A/AP/APPSPYKAR-BLACKRUBI856871E4103797/1563090201853_5..jpg\"\n" +
                "    }\n" +
                "  ]\n" +
                "}\n" +
                "\n" +
                "";
    }
}
