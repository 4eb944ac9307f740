package com.business.cn.medicalbusiness.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a file from assets (e.g. province.json for the region pickers) as text.
 */
public class GetJsonDataUtil {

    /**
     * "" when the asset cannot be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            LoggerUtils.e("读取" + fileName + "失败:" + e.getMessage());
        }
        return sb.toString();
    }
}
