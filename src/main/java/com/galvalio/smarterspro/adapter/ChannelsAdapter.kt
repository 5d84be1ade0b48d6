package com.galvalio.smarterspro.adapter

/**
 * The live page's channel list. LiveFragment only holds it in a field (getAdapterChannels /
 * setAdapterChannels); the live page is not shown, so nothing fills it.
 */
class ChannelsAdapter
