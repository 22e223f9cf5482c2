-- The example game: loads the base plugins and stores and reads back a key.
local base = require "plugin.tpnlibrarybase"
base.init()
local persistence = require "plugin.tpnlibrarybase.tpnpersistence"
persistence.storeKey("greeting", "hello from Lua")
print(persistence.retrieveKey("greeting"))
print(persistence.retrieveKey("greeting"))
love.event.quit()
