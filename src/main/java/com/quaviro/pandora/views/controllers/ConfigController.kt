/*
 * Builds the settings screen's rows from the current user and the dark-mode toggle. With a user,
 * buildModels adds a profile header and card, the account options, a content section with the
 * parental filter and dark-mode toggle, and an about section, separated by spacers. Without a user
 * it adds only a login notice. Option rows report their optionId to
 * ControllerCallbacks.onOptionSelected, the toggle reports TOGGLE_DARK_MODE, and the notice's
 * button calls onContinueClicked. Setting userData always rebuilds; setting toggleDarkMode
 * rebuilds only while a user is set.
 */
package com.quaviro.pandora.views.controllers

import android.content.Context
import android.view.View
import app.ui.epoxy.AppNoticeModel
import app.ui.epoxy.OptionHeaderModel
import app.ui.epoxy.OptionModel
import app.ui.epoxy.SpacerModel
import app.ui.epoxy.ToggleOption
import app.ui.epoxy.ToggleOptionModel
import app.ui.epoxy.UserProfileModel
import com.quaviro.pandora.R
import com.quaviro.pandora.data.models.app.Option
import com.quaviro.pandora.data.models.social.User

class ConfigController(
    private val controllerCallbacks: ControllerCallbacks,
    context: Context
): BaseController(context) {

    /**
     * These ids are what onOptionSelected receives and, through mapOption, the rows' model ids, so
     * a callback tells the options apart only by them.
     */
    companion object {
        val MY_PROFILE = Option(
            optionId = 1,
            optionTitleDir = R.string.my_profile,
            optionDrawableDir = R.drawable.ic_baseline_account_box_24
        )

        val CHANGE_NAME = Option(
            optionId = 2,
            optionTitleDir = R.string.username,
            optionDrawableDir = R.drawable.ic_baseline_person_24
        )

        val PROFILE_PHOTO = Option(
            optionId = 3,
            optionTitleDir = R.string.user_photo,
            optionDrawableDir = R.drawable.ic_baseline_add_a_photo_24
        )

        val CLOSE_SESSION = Option(
            optionId = 4,
            optionTitleDir = R.string.logout,
            optionDrawableDir = R.drawable.ic_baseline_login_24
        )

        val PARENTAL_FILTER = Option(
            optionId = 5,
            optionTitleDir = R.string.parental_control,
            optionDrawableDir = R.drawable.ic_baseline_security_24
        )

        /**
         * A bare id rather than an Option: the dark-mode row is a ToggleOptionModel built in
         * buildModels, and OptionClickListener reports this value for it.
         */
        val TOGGLE_DARK_MODE: Int = 6

        val RATE_US = Option(
            optionId = 7,
            optionTitleDir = R.string.rate_us,
            optionDrawableDir = R.drawable.ic_round_star_rate_24
        )

        val SHARE_APP = Option(
            optionId = 8,
            optionTitleDir = R.string.share_us,
            optionDrawableDir = R.drawable.ic_baseline_share_24
        )

        val ABOUT_US = Option(
            optionId = 9,
            optionTitleDir = R.string.about_pandora,
            optionDrawableDir = R.drawable.ic_outline_info_24
        )
    }

    /**
     * Null means no one is signed in, which buildModels turns into the login notice; every
     * assignment, even of the same value, requests a rebuild.
     */
    var userData: User? = null
        set(value) {
            field = value

            requestModelBuild()
        }

    private val userOptions: List<Option> = listOf(
        MY_PROFILE,
        CHANGE_NAME,
        PROFILE_PHOTO,
        CLOSE_SESSION
    )

    private val pandoraOptions: List<Option> = listOf(
        RATE_US,
        SHARE_APP,
        ABOUT_US
    )

    /**
     * While userData is null the toggle row is not shown, so no rebuild is requested; the new
     * value appears at the next rebuild that userData triggers.
     */
    var toggleDarkMode: ToggleOption? = null
        set(value) {
            field = value

            if (userData != null) requestModelBuild()
        }


    /**
     * One click handler chosen by mode: 0 reports TOGGLE_DARK_MODE for the toggle row, 1 calls
     * onContinueClicked for the login notice, and any other mode does nothing.
     */
    private class OptionClickListener(
        private val mode: Int,
        private val config: ConfigController
    ): View.OnClickListener {
        override fun onClick(view: View) {
            when (mode) {
                0 -> config.controllerCallbacks.onOptionSelected(TOGGLE_DARK_MODE)

                1 -> config.controllerCallbacks.onContinueClicked()
            }
        }

    }


    interface ControllerCallbacks {
        fun onOptionSelected(optionId: Int)

        fun onContinueClicked()
    }

    /**
     * Turns an Option into a row whose model id is its optionId, resolving the title string and
     * drawable from their resource ids through the context; a click passes optionId to
     * onOptionSelected.
     */
    private fun mapOption(option: Option) = OptionModel().apply {
        id(option.optionId.toLong())
        optionTitle = context.getString(option.optionTitleDir)
        optionDrawable = context.getDrawable(option.optionDrawableDir)
        clickListener = View.OnClickListener {
            controllerCallbacks.onOptionSelected(option.optionId)
        }
    }

    override fun buildModels() {
        //if user is available show the profile options.
        //if user is not available show the login option
        if (userData != null) {
            OptionHeaderModel().run {
                id("user_options")

                title = context.getString(R.string.current_user)
                add(this)
            }

            UserProfileModel().run {
                id("user_profile")

                data = userData!!
                add(this)
            }

            userOptions.forEach {
                mapOption(it).run {
                    add(this)
                }
            }

            SpacerModel().run {
                id("space_0")
                add(this)
            }

            OptionHeaderModel().run {
                id("app_options")
                title = context.getString(R.string.app_content)
                add(this)
            }

            // The parental filter goes through mapOption like the account options, so its click
            // reports PARENTAL_FILTER's id, 5.
            mapOption(PARENTAL_FILTER).run {
                add(this)
            }

            ToggleOptionModel().run {
                id("toggle_dark_mode")
                // Null until toggleDarkMode has been set; the model receives the value as it is.
                toggleStatus = toggleDarkMode
                clickListener = OptionClickListener(
                        0,
                        this@ConfigController
                    )


                add(this)
            }

            SpacerModel().run {
                id("space_1")
                add(this)
            }

            OptionHeaderModel().run {
                id("other_options")
                title = context.getString(R.string.about_pandora)
                add(this)
            }

            pandoraOptions.forEach {
                mapOption(it).run {
                    add(this)
                }
            }


            SpacerModel().run {
                id("space_3")
                add(this)
            }

        } else {
            AppNoticeModel().run {
                id("keep_scroll_pos")

                messageTitle = context.getString(R.string.login_action)
                messageImage = context.getDrawable(R.mipmap.login_character)

                action = context.getString(R.string.continue_action)

                clickListener = OptionClickListener(1, this@ConfigController)

                add(this)
            }
        }
    }

    override fun getTAG(): String = this::class.java.simpleName
}
