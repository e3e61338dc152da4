/*
 * Declares an opener that may throw OpenException, plus a ClubTypeSelector accessor.
 */
package app.flow3;

import android.content.Context;

import clubs.ClubTypeSelector;

import config.Settings;

import errors.OpenException;

import requests.OpenParams;

public interface FlowHost {
    Object open(Context context, Settings settings, OpenParams params) throws OpenException;

    ClubTypeSelector getLoader();
}
